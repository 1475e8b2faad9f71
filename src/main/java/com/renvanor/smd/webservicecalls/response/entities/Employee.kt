/*
 * Employee model whose id, email and displayName are private and reached through explicit getters
 * and setters. Each setter returns this, so calls can chain, e.g.
 * Employee().setId(x).setDisplayName(y). setEmail's return type is nullable, so chaining after it
 * needs a safe call.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Employee : Serializable{
    @SerializedName("id")
    @Expose
    private var id: String?=null

   @SerializedName("email")
    @Expose
    private var email : String?=null

    /**
     * Has no serialization annotations, and in this class only setDisplayName changes it.
     */
    private var displayName: String?=null

    /**
     * Client-side selection flag, false until set.
     */
    var isSelected: Boolean = false



	@SerializedName("name")
    @Expose
    var name: Name? = null
	@SerializedName("picture")
    @Expose
    val picture: Picture? = null
    @SerializedName("pictureUrl")
    @Expose
    var pictureUrl: String? = null

    fun getId(): String? {
        return id
    }

    fun setId(id: String?): Employee {
        this.id = id
        return this
    }



    fun getEmail():String?{
        return email
    }
    fun setEmail(email: String?):Employee?{
        this.email = email
        return this
    }


    fun getDisplayName(): String? {
        return displayName
    }


    fun setDisplayName(displayName: String?):Employee {
        this.displayName= displayName

        return this
    }



}
