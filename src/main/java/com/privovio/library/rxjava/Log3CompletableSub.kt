package com.privovio.library.rxjava

import com.privovio.log.Logger

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * if you want to log any step in Completable
 * you can subscribe this Subscriber with your key/tag.
 */
class Log3CompletableSub(private val logger: Logger, private val key: String = "",
    private val showSubscribe: Boolean = false,
    private val showComplete: Boolean = false
) : CompletableObserver {
    /**
     * The Disposable is not kept, so this observer cannot cancel the subscription.
     */
    override fun onSubscribe(d: Disposable) {
        if (showSubscribe) logger.i("onSubscribe->$key")
    }

    override fun onComplete() {
        if (showComplete) logger.i("onComplete->$key")
    }

    override fun onError(e: Throwable) {
        // Errors are always logged, whatever the flags. An unset key logs as "onError->".
        logger.e(e, "onError->$key")
    }
}
