/*
 * Maps the save device info reply, whose JSON keys start with capitals, unlike the other models
 * here.
 */
package com.renvanor.smd.webservicecalls.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveDeviceInfoResponse {
    @SerializedName("ErrorMessage")
    @Expose
    var errorMessage: String? = null

    @SerializedName("IsSuccess")
    @Expose
    var isSuccess: Boolean? = null

    companion object {
        @JvmStatic
        fun parse(json: String?): Any? {
            return Gson().fromJson<SaveDeviceInfoResponse>(
                json,
                SaveDeviceInfoResponse::class.java
            )
        }
    }
}
