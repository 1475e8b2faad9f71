/*
 * Turns a card-configuration JSON object into CardConfigs in two passes. A plain Gson pass fills
 * the object, then the Config.CCCards section is parsed by hand into MFDesfire and MFClassic entry
 * lists. Each MFDesfire or MFClassic value may be a single object or an array of objects, and
 * getDesfireObj and getClassicObj map each JSON object to its config type. The hand-built lists
 * then overwrite ccCards on the parsed config.
 */
package com.app.admission.di.cardreading_lib.manager

import com.app.admission.di.cardreading_lib.model.customcards.CCCards
import com.app.admission.di.cardreading_lib.model.customcards.ClassicConfig
import com.app.admission.di.cardreading_lib.model.customcards.DesfireCommType
import com.app.admission.di.cardreading_lib.model.customcards.DesfireConfig
import com.app.admission.di.cardreading_lib.model.customcards.DesfireEncType
import com.app.admission.di.cardreading_lib.model.customcards.DesfireFileType
import com.app.admission.di.cardreading_lib.model.customcards.MFKeyType
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.CardConfigs
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class ConfigDeserializer : JsonDeserializer<CardConfigs?> {
    /**
     * Only IllegalArgumentException is caught, and configs is still returned after it. Any other
     * exception, such as a wrong JSON shape or a missing required key, propagates to the caller.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): CardConfigs? {
        var configs: CardConfigs? = null
        // This uses a fresh Gson without this deserializer registered, so it does not recurse. It
        // sits outside the try, so a non-object root throws IllegalStateException to the caller.
        configs = Gson().fromJson(json.asJsonObject, CardConfigs::class.java)
        try {
            // A missing Config key returns null even though configs was already parsed. A Config
            // with no CCCards returns configs from the first pass unchanged.
            if (json.asJsonObject["Config"] != null) {
                val ccCards = json.asJsonObject["Config"].asJsonObject["CCCards"]
                if (ccCards != null) {
                    val ccCardJsonObject = ccCards.asJsonObject

                    val desFireConfigs = ArrayList<DesfireConfig>()
                    val mfClassicConfigs = ArrayList<ClassicConfig>()
                    // has() is true for an explicit JSON null, and the value is then JsonNull
                    // rather than Kotlin null. JsonNull is neither array nor object, so it is
                    // skipped and the list stays empty.
                    val mfDesfirElem = if (ccCardJsonObject.has("MFDesfire")) {
                        ccCardJsonObject["MFDesfire"]
                    } else {
                        null
                    }
                    if (mfDesfirElem != null) {
                        if (mfDesfirElem.isJsonArray) {
                            val desfires = mfDesfirElem.asJsonArray
                            // Every array element must be an object. For [{...},{...}] two entries
                            // are added in array order, while a non-object element throws
                            // IllegalStateException and aborts the whole parse.
                            for (elem in desfires) {
                                val desfireConfigJsonObject = elem.asJsonObject
                                desFireConfigs!!.add(getDesfireObj(desfireConfigJsonObject))
                            }
                        } else if (mfDesfirElem.isJsonObject) {
                            val desfireConfigJsonObject = mfDesfirElem.asJsonObject
                            desFireConfigs!!.add(getDesfireObj(desfireConfigJsonObject))
                        }
                    }

                    val mfClassic = if (ccCardJsonObject.has("MFClassic")) {
                        ccCardJsonObject["MFClassic"]
                    } else {
                        null
                    }
                    if (mfClassic != null) {
                        // MFClassic follows the same shape rules as MFDesfire: an array or a
                        // single object is read, and any other value is ignored.
                        if (mfClassic.isJsonArray) {
                            val classicConfigs = mfClassic.asJsonArray
                            for (elem in classicConfigs) {
                                val classicConfigJson = elem.asJsonObject
                                mfClassicConfigs!!.add(getClassicObj(classicConfigJson))
                            }
                        } else if (mfClassic.isJsonObject) {
                            val classicConfig = mfClassic.asJsonObject
                            mfClassicConfigs!!.add(getClassicObj(classicConfig))
                        }
                    }

                    // Both lists can be empty, for example when CCCards is {}. The CCCards object
                    // is still built and assigned.
                    val ccCard = CCCards(desFireConfigs, mfClassicConfigs)
                    // If the first pass left config null, the hand-built cards are discarded and
                    // configs is returned without them.
                    val config = configs?.config
                    config?.let {
                        it.ccCards = ccCard
                    }
                }
            } else {
                return null
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return configs
    }

    /**
     * Every DesFire key is required. AppId, ReadKey and RetType stay strings, while EncType,
     * CommType and FileType go through their getEnumByType lookups.
     */
    fun getDesfireObj(desfireConfigJsonObject: JsonObject): DesfireConfig {
        // A missing key gives null from the JsonObject lookup, and calling asString on it throws
        // NullPointerException, which deserialize does not catch.
        val appId = desfireConfigJsonObject["AppId"].asString
        // strips embedded quotes, e.g. "\"000000\"" becomes "000000"
        val appIdAfterReplace = appId.replace("\"", "")
        val readKeyNumber = desfireConfigJsonObject["ReadKeyNumber"].asInt
        val readKey = desfireConfigJsonObject["ReadKey"].asString
        val encType = DesfireEncType.getEnumByType(desfireConfigJsonObject["EncType"].asString)
        val fileNumber = desfireConfigJsonObject["FileNumber"].asInt
        val commType = DesfireCommType.getEnumByType(desfireConfigJsonObject["CommType"].asString)
        val fileType = DesfireFileType.getEnumByType(desfireConfigJsonObject["FileType"].asString)
        val dataOffset = desfireConfigJsonObject["DataOffset"].asInt
        val dataLength = desfireConfigJsonObject["DataLength"].asInt
        val retType = desfireConfigJsonObject["RetType"].asString

        return DesfireConfig(
            appid = appIdAfterReplace, readKeyNumber = readKeyNumber, readKey = readKey,
            encType = encType, fileNumber = fileNumber, communicationType = commType,
            fileType = fileType, dataOffset = dataOffset, dataLength = dataLength,
            returnType = retType
        )
    }

    /**
     * Maps one MFClassic object, and all eight keys must be present. KeyA and KeyB are kept as the
     * stored strings with no conversion.
     */
    fun getClassicObj(classicConfigJson: JsonObject): ClassicConfig {
        val sectorNo = classicConfigJson["SectorNo"].asInt
        val blockNo = classicConfigJson["BlockNo"].asInt
        val mfKeyType = MFKeyType.getEnumByType(classicConfigJson["MFKeyType"].asString)
        val keyA = classicConfigJson["KeyA"].asString
        val keyB = classicConfigJson["KeyB"].asString
        val dataOffset = classicConfigJson["DataOffset"].asInt
        val dataLength = classicConfigJson["DataLength"].asInt
        val retType = classicConfigJson["RetType"].asString

        return ClassicConfig(
            sectorNumber = sectorNo, blockNo = blockNo, keyType = mfKeyType, keyA = keyA, keyB = keyB,
            dataOffset = dataOffset, dataLength = dataLength, returnType = retType
        )
    }
}
