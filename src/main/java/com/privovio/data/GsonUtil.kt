/*
 * Holds one shared Gson instance, created on first access to gson.
 */
package com.privovio.data

import com.google.gson.Gson

object GsonUtil {

    val gson: Gson by lazy {
        Gson()
    }
}
