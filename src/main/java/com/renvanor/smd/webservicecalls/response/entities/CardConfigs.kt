/*
 * Holds card-reading configuration that parse builds from JSON, returning a CardConfigs or null.
 * Config keeps each secret in a private field as the encrypted string from the JSON. Its public
 * getter calls AES.decrypt on every access, so nothing decrypted is stored and each read decrypts
 * again. NfcCard entries come from the NfcCard array and mix plain fields (dataLength, authType,
 * type, retType, cMode) with encrypted ones that are handled the same way.
 */
package com.renvanor.smd.webservicecalls.response.entities

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renvanor.smd.utilities.AES

class CardConfigs {

    var AESKey: String? = null

    @SerializedName("Config")
    @Expose
    var config: Config? = null

    /**
     * Inner class, so each Config holds a reference to its enclosing CardConfigs.
     */
    inner class Config {

        /**
         * Private, so callers reach this value only through the decrypting cardReadKey getter, and
         * the same holds for the other enc fields.
         */
        @SerializedName("CardReadKey")
        @Expose
        private var encCardReadKey: String? = null

        @SerializedName("NxpDebugKey")
        @Expose
        private var encNxpDebugKey: String? = null

        @SerializedName("NxpReleaseKey")
        @Expose
        private var encNxpReleaseKey: String? = null

        @SerializedName("AuthType")
        @Expose
        private var encAuthType: String? = null

        // Values arrive encrypted and are decrypted on read
        val cardReadKey: String?
            get() = AES.decrypt(encCardReadKey)

        val nxpDebugKey: String?
            get() = AES.decrypt(encNxpDebugKey)

        val nxpReleaseKey: String?
            get() = AES.decrypt(encNxpReleaseKey)

        val authType: String?
            get() = AES.decrypt(encAuthType)

        @SerializedName("NfcCard")
        @Expose
        var customCards: ArrayList<NfcCard>? = null

        /**
         * Describes one custom NFC card layout; only the private enc fields are encrypted, and
         * each has a decrypting getter below.
         */
        inner class NfcCard {
            @SerializedName("DataLength")
            @Expose
            val dataLength: Int = 0

            @SerializedName("Aid")
            @Expose
            private var encAId: String? = null

            @SerializedName("Fid")
            @Expose
            private var encFId: String? = null

            @SerializedName("FileNo")
            @Expose
            private var encFileNo: String? = null

            @SerializedName("KeyNo")
            @Expose
            private var encKeyNo: String? = null

            @SerializedName("SecKey")
            @Expose
            private var encSecKey: String? = null

            @SerializedName("DFName")
            @Expose
            private var encDfName: String? = null

            @SerializedName("Key")
            @Expose
            private var encKey: String? = null

            @SerializedName("HexKey")
            @Expose
            private var encHexKey: String? = null

            /**
             * Unlike Config.authType, this value is returned as read from the JSON, with no
             * decryption.
             */
            @SerializedName("AuthType")
            @Expose
            val authType: String? = null

            @SerializedName("KeyA")
            @Expose
            private var encKeyA: String? = null

            @SerializedName("Type")
            @Expose
            val type: String? = null

            @SerializedName("RetType")
            @Expose
            val retType: String? = null

            /**
             * JvmName gives Java callers getcMode instead of the default getCMode.
             */
            @SerializedName("CMode")
            @Expose
            @get:JvmName("getcMode")
            val cMode: String? = null

            val keyA: String?
                get() = AES.decrypt(encKeyA)

            val secKey: String?
                get() = AES.decrypt(encSecKey)

            val keyNo: String?
                get() = AES.decrypt(encKeyNo)

            val hexKey: String?
                get() = AES.decrypt(encHexKey)

            val fileNo: String?
                get() = AES.decrypt(encFileNo)

            val key: String?
                get() = AES.decrypt(encKey)

            val dfName: String?
                get() = AES.decrypt(encDfName)

            /**
             * Same renaming for Java callers, who see getaId and getfId rather than getAId and
             * getFId.
             */
            @get:JvmName("getaId")
            val aId: String?
                get() = AES.decrypt(encAId)

            @get:JvmName("getfId")
            val fId: String?
                get() = AES.decrypt(encFId)

        }

    }

    companion object {

        /**
         * Returns Any?, so callers must cast the result to CardConfigs, and a null json gives null
         * from Gson.
         */
        @JvmStatic
        fun parse(json: String?): Any? {
            var configs: Any? = null
            try {
                // Any exception from Gson is caught and dropped, which leaves configs null, so
                // callers cannot tell malformed JSON from null input.
                configs = Gson().fromJson(json, CardConfigs::class.java)
            } catch (e: Exception) {

            }

            return configs
        }
    }
}
