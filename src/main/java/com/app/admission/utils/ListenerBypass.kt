/*
 * Declares an empty singleton object that holds no members of its own.
 */
package com.app.admission.utils

object ListenerBypass
