// Stand-in for the console SDK's com.ui.unifi.core.base.utils.HeaderValue (SDK not served): a request header value.
package com.ui.unifi.core.base.utils

sealed class HeaderValue {
    abstract val text: String

    data class StringHeader(val value: String) : HeaderValue() {
        override val text: String get() = value
    }

    data class NumberHeader(val value: Number) : HeaderValue() {
        override val text: String get() = value.toString()
    }
}
