/*
 * Holds the $type and result keys of a response; Moshi maps them by their @Json names, while parse
 * reads the same JSON with Gson and returns it as Any?.
 */
package com.app.admission.ui.scan.scan_ticket.model.datamodel.response

import com.google.gson.Gson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class RegisterSubscriptionRefusationLogResponseNew(
 	@Json(name = "\$type")
 	var `$type`: String? = null,
 	@Json(name = "result")
 	var result: ResultNew? = null,
 ) {
	 companion object {
		 fun parse(json: String?): Any? {
			 return Gson().fromJson(json, RegisterSubscriptionRefusationLogResponseNew::class.java)
		 }
	 }
 }
