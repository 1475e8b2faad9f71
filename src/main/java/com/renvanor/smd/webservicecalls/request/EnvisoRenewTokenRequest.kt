/*
 * Carries one nullable refresh token and has no Gson annotations on it.
 */
package com.renvanor.smd.webservicecalls.request

class EnvisoRenewTokenRequest {
    var refreshToken: String? = null

}
