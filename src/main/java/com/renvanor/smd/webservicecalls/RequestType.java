/*
 * Lists the web-service calls the app can make, each holding the relative path that ServiceUrl
 * appends to a configured base URL to form the full endpoint. FIND_EMP and FIND_EMP_PICTURE share
 * the same path, so the two differ only as enum constants, not by URL.
 */
package com.renvanor.smd.webservicecalls;

public enum RequestType {

    AUTH_EMP("/General/AuthenticateEmployee"),
    FIND_EMP("/General/FindEmployees"),
    IS_VALID_VERIF_CODE("/General/IsValidVerificationCode"),
    GET_CARD("/General/GetCard"),
    FIND_PERSON_CARDS("/General/FindPersonCards"),
    DEVALUATE_SUBSCRIPTION("/Subscriptions/DevaluateSubscription"),
    FIND_SUBSCRIPTION("/Subscriptions/FindSubscriptions"),
    IS_AVAILABLE("/General/IsAvailable"),
    GET_WSDL_VERSION("/General/GetCurrentWsdlVersion"),
    SAVE_DEVICE_INFO("/OTAService.svc/rest/SaveDeviceInfo"),
    GET_READERS("/General/GetReaders"),
    GET_READER_SUMMARY("/General/GetReaderSummary"),
    GET_TODAYS_VISITORS("/Subscriptions/FindSubscriptionLogs"),
    FIND_EMP_PICTURE("/General/FindEmployees"),
    REG_SUB_REFUSATION_LOG("/Subscriptions/RegisterSubscriptionRefusationLog"),
    LOAD_APP_CONFIG("/General/LoadApplicationConfigurations"),
    GET_ACCESS_ZONES("/General/FindAccessZones"),
    ENVISO_LOGIN("/authenticationapi/v1/login/user"),
    ENVISO_TOKEN("/authenticationapi/v1/renew"),
    ENVISO_SCAN("/scanningapi/v1/validate/");

    /**
     * Relative path, starting with a slash, appended verbatim to the base URL; getStringValue
     * returns it unchanged.
     */
    public String valueString;

    RequestType(String s) {
        valueString = s;
    }

    public String getStringValue() {
        return valueString;
    }
}
