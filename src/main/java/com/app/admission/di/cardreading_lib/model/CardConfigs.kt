/*
 * Holds a card configuration as Gson fills it from JSON. Most string fields keep the value exactly
 * as read and are decrypted through AES.decrypt each time their getter runs. Gson writes the
 * backing fields directly, so stored values stay encrypted while the private setters keep other
 * code from writing them. parse builds an instance from a JSON string.
 */
package com.app.admission.di.cardreading_lib.model

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmStatic

class CardConfigs {
  var AESKey: String? = null

  @Expose
  @SerializedName("Config")
  var config: Config? = null

  inner class Config {
    @Expose
    @SerializedName("NxpReleaseKey")
    var nxpReleaseKey: String? = null
      get() = AES.decrypt(field)
      private set

    @Expose
    @SerializedName("NxpDebugKey")
    var nxpDebugKey: String? = null
      get() = AES.decrypt(field)
      private set

    @Expose
    @SerializedName("AuthType")
    var authType: String? = null
      get() = AES.decrypt(field)
      private set

    @Expose
    @SerializedName("CardReadKey")
    var cardReadKey: String? = null
      get() = AES.decrypt(field)
      private set

    @Expose
    @SerializedName("NfcCard")
    var customCards: ArrayList<NfcCard>? = null

    inner class NfcCard {
      @SerializedName("Aid")
      @Expose
      @get:JvmName("getaId")
      var aId: String? = null
        get() = AES.decrypt(field)
        private set

      @SerializedName("CMode")
      @Expose
      @get:JvmName("getcMode")
      var cMode: String? = null
        private set

      @SerializedName("DataLength")
      @Expose
      var dataLength = 0
        private set

      @Expose
      @SerializedName("DFName")
      var dfName: String? = null
        get() = AES.decrypt(field)
        private set

      @SerializedName("FileNo")
      @Expose
      var fileNo: String? = null
        get() = AES.decrypt(field)
        private set

      @Expose
      @SerializedName("Fid")
      @get:JvmName("getfId")
      var fId: String? = null
        get() = AES.decrypt(field)
        private set

      @Expose
      @SerializedName("Key")
      var key: String? = null
        get() = AES.decrypt(field)
        private set

      @Expose
      @SerializedName("KeyNo")
      var keyNo: String? = null
        get() = AES.decrypt(field)
        private set

      @Expose
      @SerializedName("KeyA")
      var keyA: String? = null
        get() = AES.decrypt(field)
        private set

      @Expose
      @SerializedName("AuthType")
      var authType: String? = null
        private set

      @Expose
      @SerializedName("SecKey")
      var secKey: String? = null
        get() = AES.decrypt(field)
        private set

      @Expose
      @SerializedName("Type")
      var type: String? = null
        private set

      @Expose
      @SerializedName("RetType")
      var retType: String? = null
        private set

      @Expose
      @SerializedName("HexKey")
      var hexKey: String? = null
        get() = AES.decrypt(field)
        private set
    }
  }

  companion object {
    @JvmStatic
    fun parse(json: String?): Any? {
      return try {
        // A plain Gson ignores @Expose, so fields without it, such as AESKey, are filled too.
        Gson().fromJson(json, CardConfigs::class.java)
      } catch (e: Exception) {
        null
      }
    }
  }
}
