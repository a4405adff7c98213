/*
 * JSON header for an HTTP-style request. Because type and timestamp are declared in the body, they
 * are serialized but left out of equals, hashCode and copy.
 */
package com.privovio.basebusiness.unifi.message

import androidx.annotation.Keep

@Keep
data class RequestHeader(
    val id: String,
    val method: String,
    val path: String,
    val headers: Any? = null) : Header() {

    var type = "httpRequest"


    @Suppress("MemberVisibilityCanBePrivate")
    var timestamp = System.currentTimeMillis()

    override fun toString(): String {
        return "Request header: $method $path $type"
    }
}
