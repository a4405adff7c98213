/*
 * Formats each byte as two uppercase hex digits with no separator, e.g. bytes 10 and -1 give 0AFF.
 */
@file:JvmName("ByteArray")

package com.privovio.basebusiness.extensions

fun ByteArray.toHexString() = joinToString ("") {"%02X".format(it)}
