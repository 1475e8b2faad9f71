/*
 * Holds a person record read by Moshi; every field is nullable, defaults to null and can be
 * reassigned after parsing.
 */
package com.app.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonBase(
        @Json(name = "\$type")
        var `$type`: String? = null,
        @Json(name = "id") var id: String? = null,
        @Json(name = "name") var name: TodaysVisitorsResponseName? = null,
        @Json(name = "address") var address: Address? = null,
        @Json(name = "birthDate") var birthDate: Any? = null
) {
        /**
         * For a first part "Ann" and a last part "Lee" this gives "Ann Lee", and a null name gives
         * an empty string.
         */
        val wholeName: String get() {
                return (name?.let { "${it.first} ${it.last}" } ?: "").trim()
        }
}
