/*
 * Holds only the renewed token, read from the JSON key token.
 */
package com.renvanor.smd.webservicecalls.response

class EnvisoRenewTokenResponse {
    var token: String? = null
}
