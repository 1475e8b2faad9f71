/*
 * Describes one DESFire file read: application, key, file, byte window and return type. Its
 * getters turn the config's own enums into the matching nfclib KeyType, communication type and
 * file type.
 */
package com.app.admission.di.cardreading_lib.model.customcards

import com.ralvelor.nfclib.KeyType
import com.ralvelor.nfclib.desfire.DESFireFile
import com.ralvelor.nfclib.desfire.IDESFireEV1

data class DesfireConfig(
    var appid: String,
    var readKeyNumber: Int,
    var readKey: String,
    var encType: DesfireEncType,
    var fileNumber: Int,
    var communicationType: DesfireCommType,
    var fileType: DesfireFileType,
    var dataOffset: Int,
    var dataLength: Int,
    var returnType: String
) {

    /**
     * Each when here is used as an expression, so it must be exhaustive; adding an enum value will
     * not compile until a matching case is added.
     */
    fun getKeyType(): KeyType {
        return when (encType) {
            DesfireEncType.AES128 -> KeyType.AES128
            DesfireEncType.THREEDES -> KeyType.THREEDES
            DesfireEncType.THREE_KEY_THREEDES -> KeyType.THREE_KEY_THREEDES
            DesfireEncType.TWO_KEY_THREEDES -> KeyType.TWO_KEY_THREEDES
        }
    }


    /**
     * Maps each mode to the library value of the same name; the library spells MACed and
     * Enciphered in mixed case.
     */
    fun getCommType(): IDESFireEV1.CommunicationType {
        return when (communicationType) {
            DesfireCommType.ENCIPHERED -> IDESFireEV1.CommunicationType.Enciphered
            DesfireCommType.MACED -> IDESFireEV1.CommunicationType.MACed
            DesfireCommType.PLAIN -> IDESFireEV1.CommunicationType.Plain
        }
    }

    /**
     * Only the two data file kinds are covered, so other DESFireFile types cannot be expressed by
     * this config.
     */
    fun getDFileType(): DESFireFile.FileType {
        return when (fileType) {
            DesfireFileType.BACKUP -> DESFireFile.FileType.DataBackup
            DesfireFileType.STANDARD -> DESFireFile.FileType.DataStandard
        }
    }
}
