/*
 * Gson model of a group reference whose fields are all private, so other code reads and writes id,
 * description and short name through the getter and setter pairs.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Group {
    /**
     * Gson fills this by reflection under the literal key $type; no accessor reads it.
     */
    @SerializedName("\$type")
    @Expose
    private var type: String? = null

    /**
     * Typed Any?, so Gson stores a JSON string as String, a number as Double and an object as a
     * map.
     */
    @SerializedName("description")
    @Expose
    private var description: Any? = null

    @SerializedName("id")
    @Expose
    private var id: String? = null

    @SerializedName("shortName")
    @Expose
    private var shortName: Any? = null

    fun getDescription(): Any? {
        return description
    }

    fun setDescription(description: Any?) {
        this.description = description
    }

    fun getId(): String? {
        return id
    }

    fun setId(id: String?) {
        this.id = id
    }

    fun getShortName(): Any? {
        return shortName
    }

    fun setShortName(shortName: Any?) {
        this.shortName = shortName
    }
}
