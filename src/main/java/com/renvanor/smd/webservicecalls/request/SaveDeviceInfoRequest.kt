/*
 * Turns a DeviceInfoValues into a request whose one Gson-exposed field holds the device details as
 * an XML string. The constructor calls writeUsingXMLSerializer. That method writes a root element
 * of the DEVICE_INFO name into an in-memory StringWriter, with one child element per value in a
 * fixed order, and returns the text. Any exception during writing is printed and swallowed, so
 * deviceInfo keeps its initial empty value and the JSON body still carries a DeviceInfo string.
 */
package com.renvanor.smd.webservicecalls.request

import android.util.Xml
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.StringWriter
import org.xmlpull.v1.XmlSerializer

class SaveDeviceInfoRequest(deviceInfoValues: DeviceInfoValues) {
    @Expose
    @SerializedName("DeviceInfo")
    var deviceInfo: String? = String()

    init {
        try {
            deviceInfo = writeUsingXMLSerializer(deviceInfoValues)
        } catch (e: Exception) {
            // A failure only logs the stack trace, and the caller gets no other signal than
            // deviceInfo not being replaced.
            e.printStackTrace()
        }
    }

    /**
     * Keeps no state in the class, so each call builds and returns a fresh string from the values
     * passed in.
     */
    @Throws(java.lang.Exception::class)
    fun writeUsingXMLSerializer(deviceInfoValues: DeviceInfoValues):String {
       val xmlSerializer: XmlSerializer = Xml.newSerializer()

        val writer = StringWriter()
        // Output must be set before startDocument, and the text collects in memory, so the UTF-8
        // in the declaration is only a label here.
        xmlSerializer.setOutput(writer)

        // Writes the XML declaration with encoding UTF-8 and standalone set to no.
        xmlSerializer.startDocument("UTF-8", false);

        // Each child below opens and closes inside this root, and element order in the output
        // follows the order of these calls.
        xmlSerializer.startTag("", DeviceInfoValues.DEVICE_INFO)

        xmlSerializer.startTag("", DeviceInfoValues.FULL_NAME)
        xmlSerializer.text(deviceInfoValues.fullName)
        xmlSerializer.endTag("", DeviceInfoValues.FULL_NAME)

        xmlSerializer.startTag("", DeviceInfoValues.EMAIL)
        xmlSerializer.text(deviceInfoValues.email)
        xmlSerializer.endTag("", DeviceInfoValues.EMAIL)

        xmlSerializer.startTag("", DeviceInfoValues.USER_NAME)
        xmlSerializer.text(deviceInfoValues.userName)
        xmlSerializer.endTag("", DeviceInfoValues.USER_NAME)

        xmlSerializer.startTag("", DeviceInfoValues.APP_NANME)
        xmlSerializer.text(deviceInfoValues.appname)
        xmlSerializer.endTag("", DeviceInfoValues.APP_NANME)

        xmlSerializer.startTag("", DeviceInfoValues.APP_PACKAGE)
        xmlSerializer.text(deviceInfoValues.appPackage)
        xmlSerializer.endTag("", DeviceInfoValues.APP_PACKAGE)

        xmlSerializer.startTag("", DeviceInfoValues.VERSION)
        xmlSerializer.text(deviceInfoValues.version)
        xmlSerializer.endTag("", DeviceInfoValues.VERSION)

        xmlSerializer.startTag("", DeviceInfoValues.INSTALLATION_DATE)
        xmlSerializer.text(deviceInfoValues.installationDate)
        xmlSerializer.endTag("", DeviceInfoValues.INSTALLATION_DATE)

        xmlSerializer.startTag("", DeviceInfoValues.SHOPID)
        xmlSerializer.text(deviceInfoValues.shopid)
        xmlSerializer.endTag("", DeviceInfoValues.SHOPID)

        xmlSerializer.startTag("", DeviceInfoValues.MAC_ADDRESS)
        xmlSerializer.text(deviceInfoValues.macaddress)
        xmlSerializer.endTag("", DeviceInfoValues.MAC_ADDRESS)

        xmlSerializer.startTag("", DeviceInfoValues.DEVICE_NAME)
        xmlSerializer.text(deviceInfoValues.deviceName)
        xmlSerializer.endTag("", DeviceInfoValues.DEVICE_NAME)

        xmlSerializer.startTag("", DeviceInfoValues.MAC_ADDRESS)
        xmlSerializer.text(deviceInfoValues.macaddress)
        xmlSerializer.endTag("", DeviceInfoValues.MAC_ADDRESS)

        xmlSerializer.startTag("", DeviceInfoValues.DEVICE_OS)
        xmlSerializer.text(deviceInfoValues.deviceOs)
        xmlSerializer.endTag("", DeviceInfoValues.DEVICE_OS)

        xmlSerializer.startTag("", DeviceInfoValues.COUNTRY)
        xmlSerializer.text(deviceInfoValues.country)
        xmlSerializer.endTag("", DeviceInfoValues.COUNTRY)

        xmlSerializer.startTag("", DeviceInfoValues.LANGUAGE)
        xmlSerializer.text(deviceInfoValues.language)
        xmlSerializer.endTag("", DeviceInfoValues.LANGUAGE)

        xmlSerializer.endTag("", DeviceInfoValues.DEVICE_INFO)

        // Closes any tags still open and flushes the serializer, so writer holds the complete
        // document before toString.
        xmlSerializer.endDocument()

        return writer.toString()

    }

}
