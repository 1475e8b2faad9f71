/*
 * Subscription as returned by the server, parsed by Gson, with date fields kept raw and parsed on
 * read through DateUtils. The companion Parceler turns the whole object into a Gson JSON string
 * for Parcel transport and back, so anything Gson cannot round-trip is lost between screens.
 */
package com.renvanor.smd.webservicecalls.response.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.utilities.DateUtils
import com.renvanor.smd.webservicecalls.response.Article
import java.util.ArrayList
import java.util.Date
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

/**
 * Parcelize writes only primary-constructor properties; this class has none, so its companion
 * parcels the body fields as the class's JSON.
 */
@Parcelize
class Subscription : Parcelable {
    @SerializedName("article")
    @Expose
    var article: Article? = null

    @SerializedName("checkPeriod")
    @Expose
    var checkPeriod = false

    @SerializedName("checkNumberOfTurns")
    @Expose
    var checkTurns = false

    // Returns the parsed date; the raw value is stored as received.
    @SerializedName("creationDate")
    @Expose
    var creationDate: Any? = null
        get() = field?.let { DateUtils.getDate(it as String) }

    /**
     * Sets the Java getter name explicitly to getRemainTurns.
     */
    @get:JvmName("getRemainTurns")
    @SerializedName("remainingTurns")
    @Expose
    var remainTurns: Long = 0L

    @SerializedName("remainingDays")
    @Expose
    var remainingDays: Long = 0L

    /**
     * Stored raw; endDateFormatted casts it to String, so a non-string value such as a Double
     * throws ClassCastException on read.
     */
    @SerializedName("endDateTime")
    @Expose
    var endDate: Any? = null

    // Converting Date String into java Date.
    val endDateFormatted: Date? get() = endDate?.let { DateUtils.getDate(it as String) }

    @SerializedName("expositionDetails")
    @Expose
     var expositionDetails: ExpositionDetails? = null

    @SerializedName("extraInfo1")
    @Expose
     var extraInfo1: String? = null

    @SerializedName("extraInfo2")
    @Expose
     var extraInfo2: String? = null

    @SerializedName("extraInfo3")
    @Expose
     var extraInfo3: String? = null

    @SerializedName("id")
    @Expose
     var id: String? = null

    @SerializedName("lastEntryDate")
    @Expose
     var lastEntryDate: String? = null

    @SerializedName("person")
    @Expose
     var person: Person? = null

    @SerializedName("personId")
    @Expose
     var personId: String? = null

    @SerializedName("priceGroup")
    @Expose
     var priceGroup: PriceGroup? = null

    /**
     * Defaults to empty when the key is absent. Gson writes through reflection, so an explicit
     * JSON null still lands here despite the non-null type.
     */
    @SerializedName("invalidityReasons")
    @Expose
     var invalidityReasons: List<Int> = ArrayList()

    /**
     * The Kotlin name card differs from the JSON key personCards.
     */
    @SerializedName("personCards")
    @Expose
     var card: List<PersonCard> = ArrayList()

    /**
     * Plain Boolean accessors kept next to the Kotlin properties' own getters.
     */
    fun isCheckPeriod(): Boolean = checkPeriod

    fun isCheckTurns(): Boolean = checkTurns

    override fun describeContents(): Int = 0

    companion object : Parceler<Subscription> {
        /**
         * Gson reads fields directly, so creationDate is written as its raw string rather than the
         * parsed Date its getter returns.
         */
        override fun Subscription.write(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

        /**
         * Builds a fresh instance from the JSON string read back, so every nested object is a new
         * copy, not the sender's object.
         */
        override fun create(parcel: Parcel): Subscription = Gson().fromJson(parcel.readString(), Subscription::class.java)
    }


}
