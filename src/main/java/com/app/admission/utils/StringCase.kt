package com.app.admission.utils

/**
 * The text with only its first letter capitalised, e.g. "SCANNER" becomes "Scanner".
 */
val String.titleCase: String
    get() = lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
