/*
 * Login token pair. The JSON keys must equal the property names, since no annotations rename them.
 */
package com.renvanor.smd.webservicecalls.response

class EnvisoLoginResponse {
    var token: String? = null
    var refreshToken: String? = null
}
