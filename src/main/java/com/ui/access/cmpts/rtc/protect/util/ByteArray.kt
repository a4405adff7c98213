/*
 * Formats a byte array as uppercase two-digit hex, e.g. bytes 10 and -1 give "0AFF".
 */
@file:JvmName("ByteArray")

package com.ui.access.cmpts.rtc.protect.util

fun ByteArray.toHexString(): String {
    return joinToString("") { "%02X".format(it) }
}
