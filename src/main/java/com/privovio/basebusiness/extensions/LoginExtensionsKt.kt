/*
 * Treats an HTTP 401 or 403 response, or an UnauthorisedException anywhere in the cause chain, as
 * an auth error.
 */
package com.privovio.basebusiness.extensions

import com.ui.unifi.core.http.exceptions.UnauthorisedException
import retrofit2.HttpException

fun Throwable.isAuthError() : Boolean {
    //HttpError to collect
    if (this is HttpException) {
        if (this.code() == 401 || this.code() == 403) return true
    }

    //UnauthorisedException to collect
    var t: Throwable? = this
    // Other HTTP codes still reach this cause walk.
    while (t != null) {
        if (t is UnauthorisedException) return true
        t = t.cause
    }
    return false
}
