/*
 * Collects device and user details. The companion holds string key names, which @JvmField exposes
 * to Java as static fields, while each instance holds matching nullable values.
 */
package com.renvanor.smd.webservicecalls.request

import kotlin.jvm.JvmField

class DeviceInfoValues {
    companion object {
        @JvmField var DEVICE_INFO = "deviceinfo"

        @JvmField var VERSION = "version"
        @JvmField var FULL_NAME = "fullName"
        @JvmField var EMAIL =  "email"
        @JvmField var USER_NAME = "userName"
        @JvmField var APP_NANME = "appName"
        @JvmField var APP_PACKAGE =  "appPackage"
        @JvmField var INSTALLATION_DATE = "installationDate"
        /**
         * The key text for SHOPID is wsdlVersion, so it does not match the name of the shopid
         * property below it.
         */
        @JvmField var SHOPID = "wsdlVersion"
        @JvmField var DEVICE_NAME =  "deviceName"
        @JvmField var MAC_ADDRESS =  "deviceMacAddress"
        @JvmField var DEVICE_OS =  "deviceOS"
        @JvmField var COUNTRY = "country"
        @JvmField var LANGUAGE = "language"
    }


    /**
     * These properties carry no Gson annotations and start null. Nothing in this class ties them
     * to the key strings above.
     */
    var fullName: String? = null
    var email: String? = null
    var userName: String? = null
    var appname: String? = null
    var appPackage: String? = null
    var installationDate: String? = null
    var shopid: String? = null
    var deviceName: String? = null
    var macaddress: String? = null
    var deviceOs: String? = null
    var country: String? = null
    var language: String? = null
    var version: String? = null
}
