/*
 * Holds card configuration that Gson reads from JSON. A top-level Config object carries the
 * authentication type, several key strings and a list of NfcCard entries, each with file and
 * application identifiers, keys and read parameters. The static parse method is the entry point:
 * it builds the whole tree in one Gson pass and turns any parse exception into null.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CardConfigsWithoutEncryption {
    @SerializedName("Config")
    @Expose

    var config: ConfigWithoutEncryption? = null

    var AESKey: String? = null

    inner class ConfigWithoutEncryption {
        @SerializedName("NfcCard")
        @Expose
        var customCards: ArrayList<NfcCard>? = null

        @SerializedName("AuthType")
        @Expose
        var authType: String? = null

        @SerializedName("NxpDebugKey")
        @Expose
        var nxpDebugKey: String? = null

        @SerializedName("NxpReleaseKey")
        @Expose
        var nxpReleaseKey: String? = null

        @SerializedName("CardReadKey")
        @Expose
        var cardReadKey: String? = null

        inner class NfcCard {
            /**
             * The JvmName annotation fixes the Java getter as getfId instead of the default
             * capitalized form; aId and cMode do the same.
             */
            @SerializedName("Fid")
            @Expose
            @get:JvmName("getfId")
            var fId: String? = null

            @SerializedName("Aid")
            @Expose
            @get:JvmName("getaId")
            var aId: String? = null

            @SerializedName("HexKey")
            @Expose
            var hexKey: String? = null

            @SerializedName("CMode")
            @Expose
            @get:JvmName("getcMode")
            var cMode: String? = null

            @SerializedName("Key")
            @Expose
            var key: String? = null

            @SerializedName("KeyNo")
            @Expose
            var keyNo: String? = null

            @SerializedName("Type")
            @Expose
            var type: String? = null

            @SerializedName("AuthType")
            @Expose
            var authType: String? = null

            @SerializedName("KeyA")
            @Expose
            var keyA: String? = null

            @SerializedName("SecKey")
            @Expose
            var secKey: String? = null

            @SerializedName("DFName")
            @Expose
            var dfName: String? = null

            @SerializedName("FileNo")
            @Expose
            var fileNo: String? = null

            @SerializedName("RetType")
            @Expose
            var retType: String? = null

            /**
             * Stays 0 when the JSON has no DataLength.
             */
            @SerializedName("DataLength")
            @Expose
            var dataLength: Int = 0
        }
    }

    companion object {
        /**
         * Returns Any?, so callers must cast to CardConfigsWithoutEncryption; a null json also
         * gives null, since Gson returns null for null input.
         */
        @JvmStatic
        fun parse(json: String?): Any? {
            try {
                return Gson().fromJson(
                    json,
                    CardConfigsWithoutEncryption::class.java
                )
            } catch (exception: Exception) {
                // Malformed input yields null
            }
            return null
        }
    }
}
