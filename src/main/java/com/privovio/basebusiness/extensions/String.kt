/*
 * Provides a check that the whole string parses as an Int, and a MessageFormat helper that fills
 * {0} with one number in the default locale.
 */
package com.privovio.basebusiness.extensions

import java.text.MessageFormat
import java.util.Locale
import timber.log.Timber

fun String.isNumeric() = try{ toInt();true } catch (e: NumberFormatException) { false }

fun String.choiceFormat(count: Number): String {
    return try {
        MessageFormat(this, Locale.getDefault()).format(arrayOf(count))
    } catch (e: Exception) {
        // A bad pattern is logged and an empty string is returned instead of throwing.
        Timber.e(
            e,
            "Error in choiceFormat msg=>" + this + " \n" + e.stackTraceToString()
        )
        ""
    }
}
