/*
 * Serializable list of readers with $type. parse builds it from JSON, and getReaderFromId looks up
 * one reader by id.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.webservicecalls.response.entities.Reader

import java.io.Serializable

class GetReaderResult : Serializable {
    @Expose
    @SerializedName("\$type")
    var `$type`: String? = null

    /**
     * Starts empty when the readers key is absent.
     */
    @Expose
    @SerializedName("readers")
    var readers: List<Reader> = ArrayList()

    companion object {

        // Builds a new Gson per call and returns Any?, so callers cast it to GetReaderResult.
        fun parse(json: String?): Any? {
            return Gson().fromJson(json, GetReaderResult::class.java)
        }
    }

    /**
     * Checks every reader and keeps the last case-insensitive id match. An empty list or no match
     * returns null.
     */
    fun getReaderFromId(id: String?): Reader? {
        var readerResult: Reader? = null
        for (i in readers.indices) {
            if (readers[i].id.equals(id, ignoreCase = true))
                readerResult = readers[i]
        }
        return readerResult
    }
}
