/*
 * Turns an XML card configuration into two parsed models, checks them, and builds a configured
 * CardReadingLib for reading NFC cards. setCardConfigs must run first, because every other method
 * reads the cardConfigs and cardConfigsWithoutEncryption it fills, and it also stores the
 * exclusive access prefix in encrypted preferences. setCardReadingLib then calls
 * initCardReaderLib. That method loads the card read key into KeyInfoProvider, picks the debug or
 * release key from a boolean resource, initializes DESFire, DESFire Light and Mifare Classic
 * settings from the matching custom card entries, and keeps the result for getCardReadingLib,
 * getErrorCode and getCardData. A missing configuration is mostly reported through
 * appTracingManager and a bottom sheet dialog, though the !! operators throw where the code
 * expects values.
 */
package com.app.admission.di.cardreading_lib.manager

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.app.admission.di.app_tracing.manager.AppTracingManager
import com.renvanor.smd.utilities.enums.NfcCardType
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.CardConfigs
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.CardConfigsWithoutEncryption
import com.app.admission.ui.dialogs.ShowBottomSheetDialog
import com.app.admission.utils.isValidInt
import com.telvovex.cardreading.CardData
import com.telvovex.cardreading.CardReadingLib
import com.telvovex.cardreading.Utils
import com.telvovex.cardreading.enums.CardReadingMode
import com.telvovex.cardreading.enums.EnumKeyType
import com.telvovex.cardreading.enums.ErrorCode
import com.telvovex.cardreading.security.KeyInfoProvider
import com.google.gson.GsonBuilder
import com.ralvelor.nfclib.KeyType
import com.ralvelor.nfclib.desfire.IDESFireEV1
import com.ralvelor.nfclib.interfaces.IKeyData
import com.renvanor.smd.R
import org.json.XML

/**
 * Holds the parsed configuration and the reader built from it as instance state, so each manager
 * needs its own setCardConfigs call before the reading methods return anything but null.
 */
class CardReadingLibManager(
    val context: Activity,
    val appTracingManager: AppTracingManager,
    val showBottomSheetDialog: ShowBottomSheetDialog,
    val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) {
    /**
     * Second parse of the same XML, built by CardConfigsWithoutEncryption.parse instead of
     * ConfigDeserializer. Only isConfigValid and getWithoutEncryptionCardDataForNfc read it, and
     * it stays null until setCardConfigs runs.
     */
    var cardConfigsWithoutEncryption: com.app.admission.ui.auth.rcx_configure.model.datamodel.response.CardConfigsWithoutEncryption? =
        null
    /**
     * Assigned only by setCardReadingLib when a config exists; getCardReadingLib, getErrorCode and
     * getCardData return null while it is null.
     */
    private var cardReadingLib: CardReadingLib? = null
    /**
     * Model read by getCardConfigs, getCardDataForNfc and initCardReaderLib; null until
     * setCardConfigs succeeds.
     */
    private var cardConfigs: CardConfigs? = null
    val TAG = "RCXConfigureViewModel"


    /**
     * XML.toJSONObject from org.json throws on malformed XML before any field changes. cardConfigs
     * and the stored preference are updated before the second parse, so if that parse fails they
     * hold the new values while cardConfigsWithoutEncryption keeps the old one.
     */
    fun setCardConfigs(xmlConfiguration: String) {
        val gson = GsonBuilder()
        // Registering the adapter makes Gson hand CardConfigs to ConfigDeserializer instead of
        // mapping its fields by reflection.
        gson.registerTypeAdapter(CardConfigs::class.java, ConfigDeserializer())

        cardConfigs = gson.create()
            .fromJson(XML.toJSONObject(xmlConfiguration).toString(), CardConfigs::class.java)
        // The exclusive access prefix from the config, which getExclusiveAccessPrefix and the
        // settings screen read.
        encryptedSharedPreferencesManager.writeStringValue(
            "prefEnvisoInputFormat",
            cardConfigs?.config?.exclusiveAccessPrefix
        )
        // The nullable cast lets a null result through, but a result of any other type throws
        // ClassCastException.
        cardConfigsWithoutEncryption =
            CardConfigsWithoutEncryption.parse(XML.toJSONObject(xmlConfiguration).toString()) as CardConfigsWithoutEncryption?
    }

    /**
     * Without a config, this logs, shows the config error dialog and leaves cardReadingLib as it
     * was; otherwise it replaces cardReadingLib with a freshly built instance.
     */
    fun setCardReadingLib() {
        if (cardConfigs == null || cardConfigs?.config == null) {
            appTracingManager.addLog(
                12,
                "showNfcConfigError"
            )
            // Same title and description pair that getCardConfigs and isConfigValid show for a
            // missing config.
            val errorMsg = context.resources.getString(R.string.app_config_error)
            val ignoreUnknown = context.resources.getString(R.string.no_visitor_title)
            showErrorDialog(errorMsg, ignoreUnknown)
        } else {
            // initCardReaderLib applies !! to getCardConfigs(), so this null check is what keeps
            // it from throwing on a missing config.
            cardReadingLib = initCardReaderLib()
            Log.e(TAG, "getCardReadingLib: $cardReadingLib")
        }
    }

    /**
     * Returns null until setCardReadingLib has built an instance, and logs the current value on
     * each call.
     */
    fun getCardReadingLib(): CardReadingLib? {
        Log.e(TAG, "getCardReadingLib: $cardReadingLib")
        return cardReadingLib
    }

    /**
     * Delegates to the library's parseIntent; returns null without reading the intent when no
     * reader has been built.
     */
    fun getErrorCode(intent: Intent?): ErrorCode? {
        return cardReadingLib?.parseIntent(intent)
    }

    /**
     * Returns null when no reader is built; any exception from readData reaches the caller.
     */
    @Throws(Exception::class)
    fun getCardData(): CardData? {
        return cardReadingLib?.readData()
    }

    /**
     * Builds a new reader from the current config but does not store it; setCardReadingLib assigns
     * the result. Steps run in this order: log the card entries, load the read key, choose the
     * debug or release key, initialize each card family, then fix the auth, communication and key
     * types and the reading mode.
     */
    fun initCardReaderLib(): CardReadingLib {
        appTracingManager.addLog(
            12,
            "Inside initCardReaderLib method"
        )

        // getCardConfigs() is called again on each later line, and each call with a missing config
        // would log and show the dialog.
        Log.d(TAG, "initCardReaderLib: ${getCardConfigs()}")

        // This loop only logs. Entries typed exactly "MF_Classic" or "MF_DESFire" (compared
        // case-sensitively here) log their own field sets, and any other type logs type, retType
        // and dataLength. The !! throws NullPointerException if customCards is null, before any
        // key is set.
        for (i in 0 until getCardConfigs()!!.customCards!!.size) {
            if (getCardConfigs()!!.customCards!![i].type == "MF_Classic") {
                Log.d(
                    TAG, """
        
        Type : ${getCardConfigs()!!.customCards!![i].type}
        """.trimIndent()
                )
                Log.d(TAG, "aId : ${getCardConfigs()!!.customCards!![i].aId}")
                Log.d(
                    TAG,
                    "AuthType : ${getCardConfigs()!!.customCards!![i].authType}"
                )
                Log.d(
                    TAG,
                    "DataLength : ${getCardConfigs()!!.customCards!![i].dataLength}"
                )
                Log.d(
                    TAG,
                    "FileNo : ${getCardConfigs()!!.customCards!![i].fileNo}"
                )
            } else if (getCardConfigs()!!.customCards!![i].type == "MF_DESFire") {
                Log.d(
                    TAG, """
        
        Type : ${getCardConfigs()!!.customCards!![i].type}
        """.trimIndent()
                )
                Log.d(TAG, "aId : ${getCardConfigs()!!.customCards!![i].aId}")
                Log.d(
                    TAG,
                    "AuthType : ${getCardConfigs()!!.customCards!![i].authType}"
                )
                Log.d(
                    TAG,
                    "DataLength : ${getCardConfigs()!!.customCards!![i].dataLength}"
                )
                Log.d(
                    TAG,
                    "cMode : ${getCardConfigs()!!.customCards!![i].cMode}"
                )
                Log.d(
                    TAG,
                    "DfName : ${getCardConfigs()!!.customCards!![i].dfName}"
                )
                Log.d(
                    TAG,
                    "fId : ${getCardConfigs()!!.customCards!![i].fId}"
                )
                Log.d(
                    TAG,
                    "FileNo : ${getCardConfigs()!!.customCards!![i].fileNo}"
                )
                Log.d(
                    TAG,
                    "KeyNo : ${getCardConfigs()!!.customCards!![i].keyNo}"
                )
                Log.d(
                    TAG,
                    "RetType : ${getCardConfigs()!!.customCards!![i].retType}"
                )
            } else {
                Log.d(
                    TAG,
                    """
        
        Type : ${getCardConfigs()!!.customCards!![i].type}
        """.trimIndent()
                )
                Log.d(
                    TAG,
                    "RetType : ${getCardConfigs()!!.customCards!![i].retType}"
                )
                Log.d(
                    TAG,
                    "DataLength : ${getCardConfigs()!!.customCards!![i].dataLength}"
                )
            }

        }
        // key holds cardReadKey converted by Utils.hexStringToByteArray. A null cardReadKey skips
        // the let, and a blank one logs the update error. Both cases leave key null, and that null
        // is still passed to setKey below.
        val key = getCardConfigs()?.cardReadKey?.let {
            if (!it.isNullOrBlank()) {
                getCardConfigs()?.cardReadKey?.let { it1 ->
                    Utils.hexStringToByteArray(
                        it1
                    )
                }
            } else {
                appTracingManager.addLog(
                    12,
                    "showNfcConfigUpdateError"
                )
                null
            }
        }

        // setKey and getKey run on this one provider object, so the key read back is the one just
        // stored under authType.
        val keyInfoProvider: KeyInfoProvider =
            KeyInfoProvider.getInstance(context)

        // The config-level authType is the identifier the key is stored under; getKey below must
        // use the same value to find it.
        keyInfoProvider.setKey(getCardConfigs()!!.authType, EnumKeyType.AES_KEY, key)

        // Stays null if getKey throws; the reader is still built and receives the null keyData.
        var keyData: IKeyData? = null

        try {
            keyData = keyInfoProvider.getKey(
                getCardConfigs()!!.authType, EnumKeyType.AES_KEY
            )
        } catch (e: Exception) {
            // A failure without a message is only logged; otherwise the message becomes the dialog
            // description.
            Log.e(TAG, "initCardReaderLib: ${e.message}")
            e.message?.let {
                showErrorDialog(context.resources.getString(R.string.app_config_error), it)
            }
        }

        // R.bool.DEBUG selects nxpDebugKey when true and nxpReleaseKey otherwise, as the
        // constructor argument.
        val cardReadingLib: CardReadingLib =
            if (context.resources.getBoolean(R.bool.DEBUG)) {
                CardReadingLib(context, getCardConfigs()!!.nxpDebugKey)
            } else {
                CardReadingLib(context, getCardConfigs()!!.nxpReleaseKey)
            }
        appTracingManager.addLog(
            12,
            "Card Reader Lib initialization"
        )

        // Runs only when a DESFire entry exists and both its aId and keyNo are non-null. For
        // example, a config with no DESFire entry skips this block and the next one.
        // getCardDataForNfc is called again for each field and returns the last matching entry
        // each time.
        getCardDataForNfc(NfcCardType.DESFIRE.code)?.aId?.toInt()?.let { aId ->
            getCardDataForNfc(NfcCardType.DESFIRE.code)?.keyNo?.let { keyNo ->
                cardReadingLib.initializeDesFireCard(aId, keyNo.toInt())
            }
        }
        // Needs only keyNo. dfName from the same entry is converted with
        // Utils.hexStringToByteArray before being passed on.
        getCardDataForNfc(NfcCardType.DESFIRE.code)?.keyNo?.toInt()?.let { keyNo ->
            cardReadingLib.initializeDesFireLightCard(
                Utils.hexStringToByteArray(
                    getCardDataForNfc(NfcCardType.DESFIRE.code)?.dfName
                ), keyNo
            )
        }
        // Called in every case; when there is no Classic entry, all three arguments are null.
        cardReadingLib.initializeMifareClassicCard(
            getCardDataForNfc(NfcCardType.CLASSIC.code)?.keyA,
            getCardDataForNfc(NfcCardType.CLASSIC.code)?.secKey,
            getCardDataForNfc(NfcCardType.CLASSIC.code)?.aId
        )

        // These settings are fixed here for every config and are not read from it.
        cardReadingLib.authType = IDESFireEV1.AuthType.AES
        cardReadingLib.communicationType = IDESFireEV1.CommunicationType.Enciphered
        // toInt runs only when isValidInt reports true, so a fileNo it rejects, or a missing
        // Classic entry, leaves fileNr unset by this method.
        if (getCardDataForNfc(NfcCardType.CLASSIC.code)?.fileNo?.isValidInt() == true) {
            getCardDataForNfc(NfcCardType.CLASSIC.code)?.fileNo?.let {
                cardReadingLib.fileNr = it.toInt()
            }
        }
        cardReadingLib.keyType = KeyType.AES128
        cardReadingLib.keyData = keyData
        cardReadingLib.cardReadingMode = CardReadingMode.SERVICE_CARD_READING

        // libLogsInfo is traced after every setting above has been applied.
        appTracingManager.addLog(
            12,
            "CardReadingLib Logs Info${cardReadingLib.libLogsInfo}"
        )

        return cardReadingLib
    }

    /**
     * Scans every custom card and returns the last entry whose type equals nfcType ignoring case,
     * so with entries typed "A" then "a", asking for "A" returns the second. Returns null when
     * nothing matches. With no cardConfigs it logs and returns null without a dialog; if
     * cardConfigs exists but has a null config or customCards, the !! throws.
     */
    fun getCardDataForNfc(nfcType: String?): CardConfigs.Config.NfcCard? {
        var dataType: CardConfigs.Config.NfcCard? = null
        if (cardConfigs == null) {
            appTracingManager.addLog(
                12,
                "showNfcConfigError"
            )
            return null
        } else {
            for (i in
            cardConfigs?.config?.customCards!!) {
                if (i.type.equals(nfcType, true)) {
                    dataType = i
                }
            }
        }

        return dataType
    }

    /**
     * Uses the same last-match, case-insensitive search as getCardDataForNfc, but over
     * cardConfigsWithoutEncryption, and returns null without logging when that model is absent.
     */
    fun getWithoutEncryptionCardDataForNfc(nfcType: String?): CardConfigsWithoutEncryption.ConfigWithoutEncryption.NfcCard? {
        var dataType: CardConfigsWithoutEncryption.ConfigWithoutEncryption.NfcCard? = null
        if (cardConfigsWithoutEncryption == null) {
            return null
        } else {
            for (i in
            cardConfigsWithoutEncryption?.config?.customCards!!) {
                if (i.type.equals(nfcType, true)) {
                    dataType = i
                }
            }
        }
        return dataType
    }


    /**
     * Reads the value setCardConfigs stored. A null or blank value returns "EO"; otherwise the
     * trimmed value is returned, so " AB " gives "AB". Any exception from the preference store
     * also yields "EO". It uses the passed manager, not the field with the same name.
     */
    fun getExclusiveAccessPrefix(encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager): String {
        return try {
            if (encryptedSharedPreferencesManager.readStringValue("prefEnvisoInputFormat")
                    .isNullOrBlank()
            ) {
                "EO"
            } else {
                encryptedSharedPreferencesManager.readStringValue("prefEnvisoInputFormat")?.trim()
                    ?: "EO"
            }
        } catch (e: java.lang.Exception) {
            "EO"
        }
    }

    /**
     * Nothing in this class writes prefExclusiveAccessLength. A null or blank value gives 16;
     * otherwise the trimmed text is parsed, so " 20 " gives 20, while "abc" throws
     * NumberFormatException, which the catch turns into 16.
     */
    fun getExclusiveAccessLength(encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager): Int {
        return try {
            if (encryptedSharedPreferencesManager.readStringValue("prefExclusiveAccessLength")
                    .isNullOrBlank()
            ) {
                16
            } else {
                encryptedSharedPreferencesManager.readStringValue("prefExclusiveAccessLength")?.trim()
                    ?.toInt() ?: 16
            }
        } catch (e: java.lang.Exception) {
            16
        }
    }

    /**
     * Each call with a missing config logs and shows the error dialog. initCardReaderLib calls
     * this many times and applies !! to the result, so it relies on setCardReadingLib having
     * checked first.
     */
    fun getCardConfigs(): CardConfigs.Config? {
        if (cardConfigs == null || cardConfigs?.config == null) {
            appTracingManager.addLog(
                12,
                "showNfcConfigError"
            )
            showErrorDialog(
                context.resources.getString(R.string.app_config_error),
                context.resources.getString(R.string.no_visitor_title)
            )
            return null
        }
        return cardConfigs?.config
    }


    /**
     * Every error from this class goes through here with the same warning drawable.
     */
    fun showErrorDialog(title: String, description: String) {
        showBottomSheetDialog.apply {
            showErrorDialog(title, description, R.drawable.ic_warning_1)
        }
    }


    /**
     * Returns true only when both models exist, the unencrypted model has a cardReadKey, and no
     * checked field consists only of digits. A missing primary config shows a dialog. A missing
     * unencrypted model or cardReadKey falls through to the final false with no dialog. Checks
     * stop at the first failure, and each failure has its own message string.
     */
    fun isConfigValid(): Boolean {
        if (cardConfigs == null || cardConfigs?.config == null) {
            appTracingManager.addLog(
                12,
                "showNfcConfigError"
            )
            showErrorDialog(
                context.resources.getString(R.string.app_config_error),
                context.resources.getString(R.string.no_visitor_title)
            )
            return false
        } else if (cardConfigsWithoutEncryption != null && cardConfigsWithoutEncryption!!.config!!.cardReadKey != null) {
            // TextUtils.isDigitsOnly flags values made only of digits. For example, a cardReadKey
            // of "123456" fails here, while "12AB" passes on to the next check.
            if (cardConfigsWithoutEncryption?.config?.cardReadKey != null && TextUtils.isDigitsOnly(
                    cardConfigsWithoutEncryption?.config?.cardReadKey
                )
            ) {
                showErrorDialog(
                    context.resources.getString(R.string.app_config_error),
                    context.resources.getString(R.string.card_read_key_validation)
                )
                return false
            } else if (cardConfigsWithoutEncryption?.config?.nxpReleaseKey != null && TextUtils.isDigitsOnly(
                    cardConfigsWithoutEncryption?.config?.nxpReleaseKey
                )
            ) {
                showErrorDialog(
                    context.resources.getString(R.string.app_config_error),
                    context.resources.getString(R.string.nxpReleaseKey_validation)
                )
                return false
            } else {
                // Walks each entry but re-reads its fields through
                // getWithoutEncryptionCardDataForNfc, so with two entries of one type both passes
                // check the last one. Entries of other types, or with a null type, are skipped.
                for (i in
                cardConfigsWithoutEncryption!!.config?.customCards!!) {
                    if (i.type != null && i.type.equals(NfcCardType.CLASSIC.code, true)) {
                        // Classic fields are checked in this order: authType, keyA, secKey, aId,
                        // fileNo.
                        if (getWithoutEncryptionCardDataForNfc(NfcCardType.CLASSIC.code)?.authType != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.CLASSIC.code)?.authType
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.authtype_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.CLASSIC.code)?.keyA != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.CLASSIC.code)?.keyA
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.keyA_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.CLASSIC.code)?.secKey != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.CLASSIC.code)?.secKey
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.secKey_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.CLASSIC.code)?.aId != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.CLASSIC.code)?.aId
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.aID_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.CLASSIC.code)?.fileNo != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.CLASSIC.code)?.fileNo
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.fileNo_validation)
                            )
                            return false
                        }
                    } else if (i.type != null && i.type.equals(NfcCardType.DESFIRE.code, true)) {
                        // DESFire fields are checked in this order: authType, keyNo, aId, hexKey,
                        // fileNo, cMode, retType, dfName.
                        if (getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.authType != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.authType
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.authtype_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.keyNo != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.keyNo
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.keyNo_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.aId != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.aId
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.aID_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.hexKey != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.hexKey
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.hexKey_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.fileNo != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.fileNo
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.fileNo_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.cMode != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.cMode
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.cMode_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.retType != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.retType
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.retType_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.dfName != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.DESFIRE.code)?.dfName
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.DfName_validation)
                            )
                            return false
                        }
                    } else if (i.type != null && i.type.equals(NfcCardType.ULTRALIGHT.code, true)) {
                        // ULTRALIGHT entries check key first, then retType.
                        if (getWithoutEncryptionCardDataForNfc(NfcCardType.ULTRALIGHT.code)?.key != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.ULTRALIGHT.code)?.key
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.key_validation)
                            )
                            return false
                        } else if (getWithoutEncryptionCardDataForNfc(NfcCardType.ULTRALIGHT.code)?.retType != null && TextUtils.isDigitsOnly(
                                getWithoutEncryptionCardDataForNfc(NfcCardType.ULTRALIGHT.code)?.retType
                            )
                        ) {
                            showErrorDialog(
                                context.resources.getString(R.string.app_config_error),
                                context.resources.getString(R.string.retType_validation)
                            )
                            return false
                        }
                    }

                }
                // Reached only when every entry passed its checks, including when customCards is
                // empty.
                return true
            }
        }
        // Reached when cardConfigsWithoutEncryption or its cardReadKey is null, with no dialog
        // shown.
        return false
    }

}
