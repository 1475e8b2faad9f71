/*
 * Holds one person as Gson reads it from a visitors response. Each annotated property is filled
 * from the JSON key named in its @SerializedName, nested objects go into their own model classes,
 * and open-ended shapes are typed Any?. Every property is a mutable var with a default, so Gson
 * can build the object through the no-argument constructor and then assign its fields. Keys
 * missing from the JSON keep the default: null for nullable fields and an empty list for the three
 * lists.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.request.entities.Credentials

class TodaysVisitorsResponsePerson {
    var wholeName: String? = null

    /**
     * The escaped \$ makes the JSON key the literal $type, because a bare $ would start a Kotlin
     * string template; the backticks let the property carry that name.
     */
    @SerializedName("\$type")
    @Expose
    var `$type`: String? = null

    /**
     * Typed Any?, so Gson shapes the value from the JSON itself: an object becomes a map, an array
     * a list, any number a Double, and null stays null.
     */
    @SerializedName("activationId")
    @Expose
    var activationId: Any? = null

    @SerializedName("address")
    @Expose
    var address: Address? = null

    @SerializedName("allowEdit")
    @Expose
    var allowEdit: Boolean? = null

    @SerializedName("bankAccount")
    @Expose
    var bankAccount: String? = null

    @SerializedName("bic")
    @Expose
    var bic: Bic? = null

    @SerializedName("birthDate")
    @Expose
    var birthDate: Any? = null

    @SerializedName("cellPhone")
    @Expose
    var cellPhone: String? = null

    @SerializedName("clubInfo")
    @Expose
    var clubInfo: Any? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("comments")
    @Expose
    var comments: String? = null

    /**
     * The element type is Any, so each entry is read as a map, list, Double, String or Boolean; a
     * missing key keeps this empty list.
     */
    @SerializedName("contacts")
    @Expose
    var contacts: List<Any> = ArrayList()

    @SerializedName("credential")
    @Expose
    var credential: Credentials? = null

    @SerializedName("disabled")
    @Expose
    var disabled: Boolean? = null

    @SerializedName("doctor")
    @Expose
    var doctor: Any? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("email2")
    @Expose
    var email2: String? = null

    @SerializedName("externCustomerNumber")
    @Expose
    var externCustomerNumber: String? = null

    @SerializedName("externalMasterID")
    @Expose
    var externalMasterID: String? = null

    /**
     * Needs an integer; a JSON number with a fractional part makes the whole parse fail.
     */
    @SerializedName("gender")
    @Expose
    var gender: Int? = null

    @SerializedName("group")
    @Expose
    var group: Group? = null

    @SerializedName("headOfFamily")
    @Expose
    var headOfFamily: Boolean? = null

    @SerializedName("iban")
    @Expose
    var iban: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("info1")
    @Expose
    var info1: String? = null

    @SerializedName("info2")
    @Expose
    var info2: String? = null

    @SerializedName("info3")
    @Expose
    var info3: String? = null

    @SerializedName("info4")
    @Expose
    var info4: String? = null

    @SerializedName("info5")
    @Expose
    var info5: String? = null

    @SerializedName("invoiceAddressId")
    @Expose
    var invoiceAddressId: String? = null

    @SerializedName("isBlocked")
    @Expose
    var isBlocked: Boolean? = null

    @SerializedName("isWebBlocked")
    @Expose
    var isWebBlocked: Boolean? = null

    @SerializedName("language")
    @Expose
    var language: String? = null

    @SerializedName("lastPasswordUpdate")
    @Expose
    var lastPasswordUpdate: Any? = null

    @SerializedName("name")
    @Expose
    var name: TodaysVisitorsResponseName? = null

    @SerializedName("nationalNumber")
    @Expose
    var nationalNumber: String? = null

    @SerializedName("parent")
    @Expose
    var parent: Boolean? = null

    @SerializedName("passwordIsChangedByUserOnWeb")
    @Expose
    var passwordIsChangedByUserOnWeb: Boolean? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("phone2")
    @Expose
    var phone2: String? = null

    @SerializedName("picture")
    @Expose
    var picture: Any? = null

    @SerializedName("pictureUrl")
    @Expose
    var pictureUrl: String? = null

    @SerializedName("relations")
    @Expose
    var relations: List<Any> = ArrayList()

    @SerializedName("parentRelations")
    @Expose
    var parentRelations: List<Any> = ArrayList()

    @SerializedName("resetPasswordId")
    @Expose
    var resetPasswordId: Any? = null

    @SerializedName("settings")
    @Expose
    var settings: Settings? = null

    @SerializedName("status")
    @Expose
    var status: Any? = null

    @SerializedName("title")
    @Expose
    var title: Title? = null

    @SerializedName("totalLlvCredits")
    @Expose
    var totalLlvCredits: Int? = null

    @SerializedName("type")
    @Expose
    var type: Int? = null

    @SerializedName("website")
    @Expose
    var website: String? = null
}
