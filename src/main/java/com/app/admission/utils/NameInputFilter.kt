package com.app.admission.utils

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class NameInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // We need to build the result CharSequence
        val result = StringBuilder(end - start)
        var keepOriginal = true
        // Iterate over each character in the input CharSequence
        for (i in start until end) {
            // Check if the character is valid
            if (isCharAllowed(source[i]) && i <= 25) {
                result.append(source[i])
            } else {
                keepOriginal = false
            }
        }
        // Null tells the framework to accept the input unchanged; any rejected character forces a
        // rebuilt result.
        return if (keepOriginal) {
            // Return null to keep the original CharSequence
            null
        } else {
            // Otherwise, we have to create a new string
            if (source is Spanned) {
                // Preserve the formatting information of the input (if any)
                val sp = SpannableString(result)
                // Spans are copied by index into the shorter result, so after a removal they can
                // land on the wrong characters.
                TextUtils.copySpansFrom(
                    source, start, result.length, null, sp, 0
                )
                sp
            } else {
                result
            }
        }
    }

    // Implement the isCharAllowed method to check if a character is valid
    fun isCharAllowed(c: Char): Boolean {
        // Only ASCII letters and spaces pass; accented letters, digits and symbols are removed.
        val pattern = Pattern.compile("^[a-zA-Z ]+\$")
        val matcher = pattern.matcher(c.toString())
        return matcher.matches()
    }
}
