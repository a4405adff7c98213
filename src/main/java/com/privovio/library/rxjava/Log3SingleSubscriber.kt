/*
 * Single observer that only logs and ignores both the Disposable and the emitted value. Subscribe
 * and success are logged at info level only when their flags are set, and errors are always
 * logged.
 */
package com.privovio.library.rxjava

import com.privovio.log.Logger
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class Log3SingleSubscriber<T : Any> constructor(
    private val logger: Logger,
    private val key: String = "",
    private val showSubscribe: Boolean = false,
    private val showComplete: Boolean = false
) : SingleObserver<T> {

    override fun onSubscribe(d: Disposable) {
        if (showSubscribe) {
            logger.i("onSubscribe->$key")
        }
    }

    override fun onError(e: Throwable) {
        logger.e(e, "onError->$key")
    }

    /**
     * Success is logged with the same "onComplete" tag as the completable observer, and the value
     * itself is not logged.
     */
    override fun onSuccess(t: T) {
        if (showComplete) {
            logger.i("onComplete->$key")
        }
    }
}
