package com.privovio.basebusiness.router

import com.privovio.router.core.OnCompleteListener
import com.privovio.router.core.UriRequest
import timber.log.Timber

/**
 * Told of every route the app opens: a failed one is logged with its path and result code.
 */
object RouterOnCompleteListener : OnCompleteListener {

    override fun onSuccess(request: UriRequest) {
    }

    override fun onError(request: UriRequest, resultCode: Int) {
        Timber.w("Route ${request.path} failed with code $resultCode")
    }
}
