/*
 * Wraps a single Credentials object as the login request's only field.
 */
package com.renvanor.smd.webservicecalls.request.entities

/**
 * @category POJO | Entities
 */
class EnvisoLoginRequest {

     var credentials: Credentials? = null
}
