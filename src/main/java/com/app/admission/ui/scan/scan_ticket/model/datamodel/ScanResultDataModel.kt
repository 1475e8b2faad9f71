/*
 * Carries the outcome of one card scan as a single parcelable value that can be passed between
 * Android components in a Bundle or Intent. Boolean flags record which kind of result occurred,
 * next to the card's number, messages, picture and subscription details.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel

import android.graphics.Bitmap
import android.os.Parcelable
import com.renvanor.smd.webservicecalls.response.entities.SubscriptionData
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every field is
 * written to the parcel, including the Bitmap. As a data class, equals and hashCode compare
 * pictureBytes by array reference, not by content.
 */
@Parcelize
data class ScanResultDataModel(var isValidCard: Boolean,
                               var isActivityResult: Boolean, // identify activity result
                               var validity: Boolean,
                               var isNoSubscription:Boolean,
                               var isVerificationFailed:Boolean,
                               var isNoSubscriptionForReader:Boolean,
                               var isValidMusiumCard:Boolean,
                               var admissionManualValidation: Boolean?,
                               var cardNumber: String,
                               var cardMessage: String,
                               var cardName: String?,
                               var subscriptionId:String?,
                               var pictureUrl:String?,
                               var admissionImage:Bitmap?,
                               var pictureBytes:ByteArray?,
                               var invalidMessage: String?,
                               var invalidReason: String,
                               var subscriptionDataList:ArrayList<SubscriptionData>?,
                               var invalidReasonList:List<Int>?

                               ) : Parcelable
