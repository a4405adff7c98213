/*
 * Completable observer that only logs and never uses its Disposable. Subscribe and completion are
 * logged at info level only when their flags are set, while errors are always logged.
 */
package com.privovio.library.rxjava

import com.privovio.log.Logger
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class Log3CompletableSubscriber constructor(
    private val logger: Logger,
    private val key: String = "",
    private val showSubscribe: Boolean = false,
    private val showComplete: Boolean = false
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        if (showSubscribe) {
            logger.i("onSubscribe->$key")
        }
    }

    override fun onComplete() {
        if (showComplete) {
            logger.i("onComplete->$key")
        }
    }

    override fun onError(e: Throwable) {
        // Logged whatever the flags are, with the throwable and the key, which is empty by
        // default.
        logger.e(e, "onError->$key")
    }
}
