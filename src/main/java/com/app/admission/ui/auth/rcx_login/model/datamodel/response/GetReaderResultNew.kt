/*
 * Holds the readers list from a JSON response; a missing "readers" key yields an empty list, while
 * an explicit JSON null yields null.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class  GetReaderResultNew(
    //podaci o Čitačima

    @Json(name = "\$type") var `$type`: String? = null,
    @Json(name = "readers") var readers: List<ReaderNew>? = emptyList(),

    ) : Parcelable
