// Stand-in for the RxCache library's com.ui.rxcache.utils.Utils (library not served): the cache key digest.
package com.ui.rxcache.utils

import java.security.MessageDigest

object Utils {
    @JvmStatic
    fun stringToMd5(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
