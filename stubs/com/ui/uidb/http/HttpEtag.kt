// Stand-in for the product-database library's HTTP entity tag (com.ui.uidb.http.HttpEtag),
// written from the app's callers: a snapshot's metadata keeps the ETag it was served with.
package com.ui.uidb.http

import java.io.Serializable

class HttpEtag private constructor(
    val value: String,
    val isWeak: Boolean,
) : Serializable {

    /** The header form: the quoted tag, with the W/ prefix when weak. */
    override fun toString(): String = (if (isWeak) "W/" else "") + "\"" + value + "\""

    override fun equals(other: Any?): Boolean =
        other is HttpEtag && other.value == value && other.isWeak == isWeak

    override fun hashCode(): Int = 31 * value.hashCode() + isWeak.hashCode()

    companion object {
        /**
         * Reads an ETag header value such as "\"abc\"" or "W/\"abc\"". The quotes are optional;
         * a blank value gives null.
         */
        @JvmStatic
        fun parse(header: String): HttpEtag? {
            var text = header.trim()
            val weak = text.startsWith("W/")
            if (weak) text = text.substring(2)
            text = text.removeSurrounding("\"")
            return if (text.isEmpty()) null else HttpEtag(text, weak)
        }
    }
}
