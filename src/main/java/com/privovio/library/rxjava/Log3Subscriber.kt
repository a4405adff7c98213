package com.privovio.library.rxjava

import com.privovio.log.Logger

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * if you want to log any step in Observable
 * you can subscribe this Subscriber with your key/tag.
 */
class Log3Subscriber<T : Any>(private val logger: Logger, private val key: String = "",
    private val showSubscribe: Boolean = false, private val showNext: Boolean = false,
    private val showComplete: Boolean = false
) : Observer<T> {

    /**
     * The Disposable is not kept, so this observer cannot cancel the subscription.
     */
    override fun onSubscribe(d: Disposable) {
        if (showSubscribe) logger.i("onSubscribe->$key")
    }

    override fun onNext(t: T) {
        // Only the key is logged. Unlike Log3Sub, items are never printed.
        if (showNext) logger.i("onNext->$key")
    }

    override fun onError(e: Throwable) {
        // Errors are always logged, whatever the show flags.
        logger.e(e, "onError->$key")
    }

    override fun onComplete() {
        if (showComplete) logger.i("onComplete->$key")
    }
}
