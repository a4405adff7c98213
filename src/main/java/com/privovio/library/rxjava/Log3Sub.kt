package com.privovio.library.rxjava

import com.privovio.log.Logger

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * if you want to log any step in Observable
 * you can subscribe this Subscriber with your key/tag.
 */
class Log3Sub<T : Any>(private val logger: Logger, private val key: String = "",
    private val showSubscribe: Boolean = false, private val showNext: Boolean = false,
    private val showComplete: Boolean = false
) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        if (showSubscribe) logger.i("onSubscribe->$key")
    }

    override fun onNext(t: T) {
        // Appends the item's toString. For example, key "load" and item 5 log "onNext->load 5".
        if (showNext) logger.i("onNext->$key ${if (showNext) t.toString() else ""}")
    }

    override fun onError(e: Throwable) {
        // Errors are always logged, whatever the flags.
        logger.e(e, "onError->$key")
    }

    override fun onComplete() {
        if (showComplete) logger.i("onComplete->$key")
    }
}
