/*
 * Groups string constants for access types, visible only inside this module.
 */
package com.app.admission.ui.scan.visitors

internal object AccessType {
    const val ALL = ""
    const val GRANTED = "Access"
    const val DENIED = "NoAccess"
}
