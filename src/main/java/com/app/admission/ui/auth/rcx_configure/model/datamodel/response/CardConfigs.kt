/*
 * Describes card-reading configuration as Gson-annotated fields: a Config holding NFC card
 * entries, custom card entries, and access and key settings. Alongside these are a CCCards value
 * and an outer AESKey string. Many string properties keep the value as read and pass it through
 * AES.decrypt on every get, so callers receive the decrypted form while the field keeps the raw
 * one. Private setters stop Kotlin code outside these classes from assigning those values, though
 * a reflective deserializer such as Gson writes the backing fields directly. The companion parse
 * method deserializes into a different CardConfigs class and returns null on failure.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel.response

import com.app.admission.di.cardreading_lib.model.customcards.CCCards
import com.app.admission.ui.auth.rcx_configure.model.datamodel.enums.AES
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

class CardConfigs {

    /**
     * This stays null until deserialization fills it. All settings sit under the key "Config".
     */
    @SerializedName("Config")
    @Expose
    var config: Config? = null

    /**
     * As an inner class, each Config instance is tied to an enclosing CardConfigs instance, and
     * the same applies to NfcCard and CustomCard.
     */
    inner class Config {
        /**
         * Despite the name customCards, this reads the key "NfcCard". The customCard property
         * below reads "Custom_Card".
         */
        @SerializedName("NfcCard")
        @Expose
        var customCards: ArrayList<NfcCard>? = null

        @SerializedName("Custom_Card")
        @Expose
        var customCard: List<CustomCard>? = null
            private set

        @SerializedName("AuthType")
        @Expose
        var authType: String? = null
            get() {
                // Decryption runs on every read, not once, so repeated reads repeat the work. The
                // same holds for every getter that calls AES.decrypt.
                return AES.decrypt(field)
            }
            private set

        @SerializedName("ExclusiveAccessLength")
        @Expose
        var exclusiveAccessLength: String? = null
            private set

        @SerializedName("AppIdValueType")
        @Expose
        var appIdValueType: String? = null
            private set

        @SerializedName("ExclusiveAccessPrefix")
        @Expose
        var exclusiveAccessPrefix: String? = null
            private set

        @SerializedName("CardReadKey")
        @Expose
        var cardReadKey: String? = null
            get() {
                return AES.decrypt(field)
            }
            private set

        @SerializedName("NxpReleaseKey")
        @Expose
        var nxpReleaseKey: String? = null
            get() {
                return AES.decrypt(field)
            }
            private set

        @SerializedName("NxpDebugKey")
        @Expose
        var nxpDebugKey: String? = null
            get() {
                return AES.decrypt(field)
            }
            private set

        /**
         * It has no annotations, so Gson would match it under the JSON name ccCards and leave it
         * null when that key is absent.
         */
        var ccCards: CCCards? = null

        inner class NfcCard {
            @SerializedName("FileNo")
            @Expose
            var fileNo: String? = null
                get() {
                    return AES.decrypt(field)
                }
                private set

            @SerializedName("DFName")
            @Expose
            var dfName: String? = null
                get() {
                    return AES.decrypt(field)
                }
                private set

            /**
             * JvmName makes Java callers see getaId rather than getAId. The fId and cMode
             * properties below follow the same pattern.
             */
            @SerializedName("Aid")
            @Expose
            @get:JvmName("getaId")
            var aId: String? = null
                get() {
                    return AES.decrypt(field)
                }
                private set

            @SerializedName("Fid")
            @Expose
            @get:JvmName("getfId")
            var fId: String? = null
                get() {
                    return AES.decrypt(field)
                }
                private set

            @SerializedName("Type")
            @Expose
            var type: String? = null
                private set

            /**
             * Unlike Config.authType, this value is returned as stored, with no decryption.
             */
            @SerializedName("AuthType")
            @Expose
            var authType: String? = null
                private set

            @SerializedName("CMode")
            @Expose
            @get:JvmName("getcMode")
            var cMode: String? = null
                private set

            /**
             * This is a plain Int read as is, with no decryption, and it stays 0 until set.
             */
            @SerializedName("DataLength")
            @Expose
            var dataLength = 0
                private set

            @SerializedName("RetType")
            @Expose
            var retType: String? = null
                private set

            @SerializedName("KeyNo")
            @Expose
            var keyNo: String? = null
                get() {
                    return AES.decrypt(field)
                }
                private set

            @SerializedName("Key")
            @Expose
            var key: String? = null
                get() {
                    return AES.decrypt(field)
                }
                private set

            @SerializedName("KeyA")
            @Expose
            var keyA: String? = null
                get() {
                    return AES.decrypt(field)
                }
                private set

            @SerializedName("SecKey")
            @Expose
            var secKey: String? = null
                get() {
                    return AES.decrypt(field)
                }
                private set

            @SerializedName("HexKey")
            @Expose
            var hexKey: String? = null
                get() {
                    return AES.decrypt(field)
                }
                private set

        }

        inner class CustomCard {
            @SerializedName("Type")
            @Expose
            var type: String? = null

            @SerializedName("Key")
            @Expose
            var key: List<String?> = ArrayList()
        }
    }

    var AESKey: String? = null

    companion object {
        @JvmStatic
        fun parse(json: String?): Any? {
            val gson = Gson()
            return try {
                // The target is the class from the com.renvanor.smd package named here, not the
                // CardConfigs declared in this file.
                gson.fromJson(json, com.renvanor.smd.webservicecalls.response.entities.CardConfigs::class.java)
            } catch (e: Exception) {
                // Any exception, including one from malformed JSON, yields null, so callers cannot
                // tell bad input from a failure of another kind.
                null
            }
        }
    }
}
