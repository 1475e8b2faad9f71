/*
 * Defines one Room table row holding a named profile with two independent groups of connection
 * settings, each with its own configured flag, and it can be passed between Android components as
 * a Parcelable. Every column has a default, so a new instance is an empty, unconfigured profile.
 */
package com.app.admission.di.room.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Leaving _id at 0 lets Room assign the key on insert, and name uses NOCASE collation, so queries
 * treat "Main" and "main" as equal.
 */
@Entity(tableName = "profile_table")
@Parcelize
data class ProfileEntity(
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0,

    @ColumnInfo(collate = ColumnInfo.NOCASE)
    var name: String = "",

    var rcxWebShopId: String = "",

    var rcxWebServiceUrl: String = "",

    var rcxWebServicePassword: String = "",

    var rcxWebServiceVersion: String = "",

    var rcxPublicKey: String = "",

    var rcxUserId: String = "",

    var rcxUserName: String = "",

    var rcxDisplayName: String = "",

    var rcxPassword: String = "",

    var rcxReaderId: String = "",

    var rcxReaderName: String = "",

    var rcxReaderShortName: String = "",

    var envisoEnvironmentId : Int = -1,

    var envisoApiKey: String = "",

    var envisoApiSecret: String = "",

    var envisoTenantKey: String = "",

    var envisoEmailId: String = "",

    var envisoReaderId: String = "",

    var isRcxConfigured: Boolean = false,

    var isEnvisoConfigured: Boolean = false

) : Parcelable {
    // Transient flags: not stored, not parcelled and not part of equals/copy
    @Ignore
    var isEnvisoConfigurationChanged: Boolean = false

    @Ignore
    var isRcxConfigurationChanged: Boolean = false

    /**
     * Reads only the stored flags, never the transient change flags; false only when both are
     * false.
     */
    fun isAnyConfigured() = isRcxConfigured || isEnvisoConfigured
}
