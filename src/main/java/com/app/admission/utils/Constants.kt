/*
 * Collects the app's shared compile-time constants: string keys under which selections, reader,
 * zone and tenant data and configuration values are stored or passed, scan result field keys,
 * default fallback values, timing defaults and date patterns. Every entry is a const val, so its
 * value is inlined into each caller at compile time and changing one needs a rebuild of all code
 * that uses it.
 */
package com.app.admission.utils

object Constants {

    const val EMPTY_STRING = ""
    const val MARKDOWN_COUNTS = "markdown_counts"
    const val MAX_SPAN_COUNT = 2
    const val ZONE_LIST = "ZONE_LIST"
    const val TENANT_LIST = "TENANT_LIST"
    const val PARENT_ARR = "parent_array"


    const val REQ_KEY_RCX_CONFIGURE_SCAN: String = "rcx_configure_scan_key"
    const val REQ_KEY_RCX_READER: String = "rcx_reader"
    const val REQ_KEY_SELECTED_READER: String = "selected_reader"
    /**
     * REQ_KEY_SELECTED_READER_ID holds the same string as REQ_KEY_SELECTED_READER, and
     * REQ_KEY_SELECTED_EMPLOYEE_ID the same as REQ_KEY_SELECTED_EMPLOYEE, so a value written under
     * either name of a pair is read back under the other.
     */
    const val REQ_KEY_SELECTED_READER_ID: String = "selected_reader"
    const val REQ_KEY_SELECTED_EMPLOYEE: String = "selected_employee"
    const val REQ_KEY_SELECTED_EMPLOYEE_ITEM: String = "selected_employee_item"
    const val REQ_KEY_SELECTED_EMPLOYEE_ID: String = "selected_employee"
    const val REQ_KEY_CLEAR_PASSWORD: String = "clear_password"
    const val REQ_KEY_RCX_EMPLOYEE: String = "rcx_employee"
    const val REQ_KEY_ENVISO_CONFIGURE_SCAN: String = "enviso_configure_scan_key"
    const val SELECTED_POSITION: String = "SELECTED_POSITION"
    const val ENVISO_KEY_ENVISO_READER: String = "enviso_reader"
    const val ENVISO_KEY_ENVISO_TENANT: String = "enviso_tenant"
    const val ENVISO_KEY_ENVISO_ZONE: String = "enviso_zone"
    const val ENVISO_KEY_SELECTED_READER: String = "selected_enviso_reader"
    const val ENVISO_KEY_SELECTED_READER_ID: String = "selected_enviso_reader_id"
    const val ENVISO_KEY_SELECTED_ZONEID: String = "zone_id"
    const val ENVISO_KEY_SELECTED_TENANTID: String = "tenant_id"
    const val ENVISO_KEY_SELECTED_ZONENAME: String = "zone_name"

    const val CURRENT_MENU_POSITION_KEY: String = "currentMenuPosition"


    // rest api timeout key

    const val FROM_REST_API_TIMEOUT = 1
    /**
     * FROM_STATUS_TIME_INTERVAL and DEFAULT_STATUS_INTERVAL are both 2, so a selector and a
     * default cannot be told apart by value alone.
     */
    const val FROM_STATUS_TIME_INTERVAL = 2
    const val DEFAULT_STATUS_INTERVAL = 2
    const val DEFAULT_REST_API_TIMEOUT = 30

    /**
     * Default Int Value
     */
    const val DEFAULT_INT_VALUE = 0
    /**
     * Unlike the Int default of 0, the Long default is -1, so a check for an unset Long must
     * compare against -1.
     */
    const val DEFAULT_LONG_VALUE = -1L
    const val DEFAULT_BOOLEAN_VALUE = false

    const val ENVISO_CONFIGURE_CODE = "enviso_configure_code"
    const val ENVISO_CONFIGURE_ENVIRONMENT = "enviso_configure_environment"
    const val RCX_CONFIGURE_URL = "rcx_configure_url"
    const val RCX_CONFIGURE_SHOP_ID = "rcx_configure_shop_id"
    const val RCX_CONFIGURE_CODE = "rcx_configure_code"
    const val CN = 0
    const val CSN = 1
    const val CARD_NUM = "card_number"
    const val OPEN_REASON = "open_reason"
    const val CARD_VALID = "card_valid"
    const val CARD_NM = "customer_name"
    const val CUSTOMER_PICTURE_URL = "customer_pic_url"
    const val CUSTOMER_PICTURE_BYTES = "customer_pic_bytes"
    const val VALIDITY = "validity"
    const val SCAN_FAILURE: String = "SCAN_FAILURE"
    const val TARGET_DATE_FORMAT_PATTERN = "dd MMM, yy HH:mm a"
    const val ORIGINAL_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

     const val ACTIVE_MEMEBERSHIP = "ACTIVE_MEMEBERSHIP"

    //Exclusive ACCESS
    const val ExclusiveAccessPrefix = "EO"
    const val ExclusiveAccessLength = 16


    const val DEVELOPER_SETTINGS_PASSWORD = "DEVELOPER_SETTINGS_PASSWORD_PLACEHOLDER"
    const val SETTINGS_PIN_DEFAULT = "1234"

}
