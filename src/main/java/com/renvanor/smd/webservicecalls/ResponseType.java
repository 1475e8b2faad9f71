/*
 * Integer identifiers for the kinds of web-service result, numbered 0 to 14 in declaration order;
 * device-info saving has separate success and failure codes.
 */
package com.renvanor.smd.webservicecalls;

public enum ResponseType {
    AUTH_EMP_RES(0),
    FIND_EMP_RES(1),
    IS_VALID_VERIF_CODE_RES(2),
    GET_CARD_RES(3),
    GET_CARD_FULL_RES(4),
    DEVAL_SUB_RES(5),
    FIND_SUB_RES(6),
    IS_AVAILABLE_RES(7),
    GET_WSDL_VERSION_RES(8),
    SAVE_DEVICE_INFO_SUCCESS(9),
    SAVE_DEVICE_INFO_FAIL(10),
    GET_READER_RES(11),
    GET_TODAYS_VISITORS_RES(12),
    FIND_EMP_PICTURE_RES(13),
    REG_SUB_REFUSATION_LOG_RES(14);

    /**
     * Equals ordinal(), since codes are sequential from 0.
     */
    public int value;

    ResponseType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
