/*
 * Declares an internal singleton object, visible only within this module, holding no members.
 */
package com.app.admission.utils

internal object PerfTraceConstants {

}
