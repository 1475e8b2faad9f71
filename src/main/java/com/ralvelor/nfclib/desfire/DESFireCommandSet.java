/*
 * Defines one-byte constants named as proximity-check values, key-set flags, command codes and
 * response status codes. Every member is a static final byte with a constant initialiser, so the
 * values are compile-time constants copied into the classes that use them. Several values are
 * shared between groups. Code comparing a byte against them must already know whether the byte is
 * a command or a status.
 */
package com.ralvelor.nfclib.desfire;

class DESFireCommandSet {
    /**
     * These are the proximity-check status codes. 0x90 is also RESP_PC_OC_OPERATION_OK, and 0xCA
     * is also RESP_COMMAND_ABORTED, so a matching byte alone does not tell which name applies.
     */
    static final byte RESP_PC_COMMAND_OVERFLOW = (byte) 0x07;
    static final byte RESP_PC_ERROR_COMMAND_INVALID = (byte) 0x0B;
    static final byte RESP_PC_ERROR_FORMAT = (byte) 0x0C;
    static final byte RESP_PC_OPERATION_OK = (byte) 0x90;
    static final byte RESP_PC_OC_OPERATION_OK = (byte) 0x90;
    static final byte RESP_PC_COMMAND_ABORTED = (byte) 0xCA;
    static final byte CMD_RATS = (byte) 0xE0;
    static final byte CMD_PREPARE_PC = (byte) 0xF0;
    static final byte CMD_VERIFY_PC = (byte) 0xFD;
    static final byte CMD_PROXIMITY_CHECK = (byte) 0xF2;
    static final byte CMD_VC_SUPPORT = (byte) 0x42;
    static final byte CMD_VC_SUPPORT_LAST = (byte) 0x4B;
    public static final byte KSTWO_KSTTHREE_PRESENCE = (byte) 0x10;
    /**
     * These are distinct single-bit flags (0x01, 0x02, 0x04), so any mix of them can be combined
     * with OR and each one tested with AND.
     */
    static final byte KSTHREE_APPLICATION_KEY_SETS_ENABLED = (byte) 0x01;
    static final byte KSTHREE_APPLICATION_SPECIFIC_VCKEYS_ENABLED = (byte) 0x02;
    static final byte KSTHREE_APPLICATION_SPECIFIC_CAPABILITY_DATA_ENABLED = (byte) 0x04;

    /**
     * These are the command codes. CMD_ADDITIONAL_FRAME shares 0xAF with RESP_ADDITIONAL_FRAME, so
     * one comparison value serves both directions.
     */
    static final byte CMD_ABORT_TRANSACTION = (byte) 0xA7;
    static final byte CMD_ADDITIONAL_FRAME = (byte) 0xAF;
    static final byte CMD_AUTHENTICATE = (byte) 0x0A;
    static final byte CMD_AUTHENTICATE_AES = (byte) 0xAA;
    static final byte CMD_AUTHENTICATE_ISO = (byte) 0x1A;
    static final byte CMD_CHG_FILE_SETTINGS = (byte) 0x5F;
    static final byte CMD_CHG_KEY_SETTINGS = (byte) 0x54;
    static final byte CMD_CHG_KEY = (byte) 0xC4;
    static final byte CMD_CLEAR_RECORDS = (byte) 0xEB;
    static final byte CMD_COMMIT_READER_ID = (byte) 0xC8;
    static final byte CMD_COMMIT_TRANSACTION = (byte) 0xC7;
    static final byte CMD_CREATE_APP = (byte) 0xCA;
    static final byte CMD_CREATE_DELEGATE_APP = (byte) 0xC9;
    static final byte CMD_CREATE_BACKUP_FILE = (byte) 0xCB;
    static final byte CMD_CREATE_CYCLIC_FILE = (byte) 0xC0;
    static final byte CMD_CREATE_DATA_FILE = (byte) 0xCD;
    static final byte CMD_CREATE_LINEAR_FILE = (byte) 0xC1;
    static final byte CMD_CREATE_VALUE_FILE = (byte) 0xCC;
    static final byte CMD_CREATE_MFC_MAPPING = (byte) 0xCF;
    static final byte CMD_CREATE_TRANSACTION_FILE = (byte) 0xCE;
    /**
     * Both names hold the same byte, so a comparison against either one matches the same commands.
     */
    static final byte CMD_CREATE_TRANSCATION_FILE = CMD_CREATE_TRANSACTION_FILE; // Misspelled alias
    static final byte CMD_CREDIT = (byte) 0x0C;
    static final byte CMD_DEBIT = (byte) 0xDC;
    static final byte CMD_DELETE_APP = (byte) 0xDA;
    static final byte CMD_DELETE_FILE = (byte) 0xDF;
    static final byte CMD_DESELECT_VC = (byte) 0x48;
    static final byte CMD_EV2_AUTH_FIRST = (byte) 0x71;
    static final byte CMD_EV2_AUTH_NON_FIRST = (byte) 0x77;
    static final byte CMD_EV2_CHANGE_KEY = (byte) 0xC6;
    static final byte CMD_FINALIZE_KEYSET = (byte) 0x57;
    static final byte CMD_FORMAT_CARD = (byte) 0xFC;
    static final byte CMD_GET_AIDS = (byte) 0x6A;
    static final byte CMD_GET_CARD_UID = (byte) 0x51;
    static final byte CMD_GET_DF_NAMES = (byte) 0x6D;
    static final byte CMD_GET_DELGATE_APP_INFO = (byte) 0x69;
    static final byte CMD_GET_FIDS = (byte) 0x6F;
    static final byte CMD_GET_FILE_COUNTERS = (byte) 0xF6;
    static final byte CMD_GET_FILE_SETTINGS = (byte) 0xF5;
    static final byte CMD_GET_FREE_MEMORY = (byte) 0x6E;
    static final byte CMD_GET_ISO_FIDS = (byte) 0x61;
    static final byte CMD_GET_KEY_SETTINGS = (byte) 0x45;
    static final byte CMD_GET_KEY_VERSION = (byte) 0x64;
    static final byte CMD_GET_VERSION = (byte) 0x60;
    static final byte CMD_SET_CONFIG = (byte) 0x5C;
    /**
     * CMD_GET_VALUE and CMD_GET_CREDIT share 0x6C, so code branching on this byte cannot tell them
     * apart.
     */
    static final byte CMD_GET_VALUE = (byte) 0x6C;
    static final byte CMD_GET_CREDIT = (byte) 0x6C;
    static final byte CMD_INITIALIZE_KEYSET = (byte) 0x56;
    static final byte CMD_ISO_APPEND_RECORD = (byte) 0xE2;
    static final byte CMD_ISO_EXT_AUTHENTICATE = (byte) 0x82;
    static final byte CMD_ISO_GET_CHALLENGE = (byte) 0x84;
    static final byte CMD_ISO_INT_AUTHENTICATE = (byte) 0x88;
    static final byte CMD_ISO_READ_BINARY = (byte) 0xB0;
    static final byte CMD_ISO_READ_RECORD = (byte) 0xB2;
    static final byte CMD_ISO_SELECT_FILE = (byte) 0xA4;
    /**
     * CommandAPDU.getBytes checks for this value, 0xD6, and drops the last byte of the frame it
     * builds.
     */
    static final byte CMD_ISO_UPDATE_BINARY = (byte) 0xD6;
    static final byte CMD_LIMITED_CREDIT = (byte) 0x1C;
    static final byte CMD_OPERATION_OK = (byte) 0x00;
    /**
     * Each plain read or write code has a separate L4_CHAINING code (0xBD and 0xAD here). Choosing
     * chaining therefore means sending a different instruction byte, not setting a flag.
     */
    static final byte CMD_READ_DATA = (byte) 0xBD;
    static final byte CMD_READ_DATA_L4_CHAINING = (byte) 0xAD;
    static final byte CMD_READ_RECORDS = (byte) 0xBB;
    static final byte CMD_READ_RECORDS_L4_CHAINING = (byte) 0xAB;
    static final byte CMD_READ_SIG = (byte) 0x3C;
    static final byte CMD_RESTORE_TRANSFER = (byte) 0xB1;
    static final byte CMD_RESTRICT_MFC_UPDATE = (byte) 0xBF;
    static final byte CMD_ROLL_KEYSET = (byte) 0x55;
    static final byte CMD_SELECT_APP = (byte) 0x5A;
    static final byte CMD_SELECT_VC = (byte) 0x40;
    static final byte CMD_UPDATE_RECORD = (byte) 0xDB;
    static final byte CMD_UPDATE_RECORD_L4_CHAINING = (byte) 0xBA;
    static final byte CMD_WRITE_DATA = (byte) 0x3D;
    static final byte CMD_WRITE_DATA_L4_CHAINING = (byte) 0x8D;
    static final byte CMD_WRITE_RECORD = (byte) 0x3B;
    static final byte CMD_WRITE_RECORD_L4_CHAINING = (byte) 0x8B;


    /**
     * These are the response status codes, and several repeat command or proximity-check values.
     * 0x0C matches CMD_CREDIT and RESP_PC_ERROR_FORMAT, 0x1C matches CMD_LIMITED_CREDIT, 0xCD
     * matches CMD_CREATE_DATA_FILE, 0xCE matches CMD_CREATE_TRANSACTION_FILE, and 0xF0 matches
     * CMD_PREPARE_PC.
     */
    static final byte RESP_ADDITIONAL_FRAME = (byte) 0xAF;
    static final byte RESP_AUTHENTICATION_ERROR = (byte) 0xAE;
    static final byte RESP_BOUNDARY_ERROR = (byte) 0xBE;
    static final byte RESP_CARD_DISABLED_ERROR = (byte) 0xCD;
    static final byte RESP_COMMAND_ABORTED = (byte) 0xCA;
    static final byte RESP_NO_CHANGES = (byte) 0x0C;
    static final byte RESP_DUPLICATE_ERROR = (byte) 0xDE;
    static final byte RESP_COUNT_ERROR = (byte) 0xCE;
    static final byte RESP_EEPROM_ERROR = (byte) 0xEE;
    static final byte RESP_FILE_NOT_FOUND = (byte) 0xF0;
    static final byte RESP_FILE_INTEGRITY_ERROR = (byte) 0xF1;
    static final byte RESP_APP_NOT_FOUND = (byte) 0xA0;
    static final byte RESP_APP_INTEGRITY_ERROR = (byte) 0xA1;
    /**
     * This shares 0x00 with CMD_OPERATION_OK, so either name matches a zero status byte.
     */
    static final byte RESP_OPERATION_OK = (byte) 0x00;
    static final byte RESP_OUT_OF_EEPROM = (byte) 0x0E;
    static final byte RESP_ILLEGAL_COMMAND_CODE = (byte) 0x1C;
    static final byte RESP_INTEGRITY_ERROR = (byte) 0x1E;
    static final byte RESP_NO_SUCH_KEY = (byte) 0x40;
    static final byte RESP_LENGTH_ERROR = (byte) 0x7E;
    static final byte RESP_PERMISSION_DENIED = (byte) 0x9D;
    static final byte RESP_PARAMETER_ERROR = (byte) 0x9E;
    static final byte RESP_CARD_INTEGRITY_ERROR = (byte) 0xC1;
    /**
     * This shares 0x0B with RESP_PC_ERROR_COMMAND_INVALID.
     */
    static final byte RESP_UNKNOWN_ERROR = (byte) 0x0B;


}
