/*
 * Holds one employee record that Moshi reads from JSON and Android passes between components as a
 * Parcelable. Every property defaults to null or false, so any subset of fields may be missing
 * from the input. The setters change this same instance in place.
 */
package com.app.admission.ui.auth.rcx_login.model.datamodel.response

import android.os.Parcelable
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.NameNew
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.PictureNew
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EmployeeNew(
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "name")
    var name: NameNew? = null,
    @Json(name = "email")
    var email: String? = null,
    @Json(name = "pictureUrl")
    var pictureUrl: String? = null,
    @Json(name = "isSelected")
    var isSelected: Boolean = false,
    @Json(name = "displayName")
    var displayName: String? = null,
    @Json(name = "picture")
    val picture: PictureNew? = null
): Parcelable {

    fun setEmail(email: String?): EmployeeNew? {
        this.email = email
        return null
    }

    /**
     * Returns the same instance, so calls to setId and setDisplayName can be chained.
     */
    fun setId(id: String?): EmployeeNew {
        this.id = id
        return this
    }

    fun setDisplayName(displayName: String?): EmployeeNew {
        this.displayName = displayName
        return this
    }
}
