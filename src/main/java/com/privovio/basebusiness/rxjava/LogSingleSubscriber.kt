/*
 * A SingleObserver that only logs, tagging each message with key. Errors are always logged, and
 * subscribe and success are logged only when their flags are set.
 */
package com.privovio.basebusiness.rxjava

import com.privovio.log.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class LogSingleSubscriber<T : Any> constructor(private val logger: Logger, private val key:String = "", private val showSubscribe: Boolean = false, private val showComplete: Boolean = false): SingleObserver<T> {
    /**
     * Success is logged under the onComplete label, and the emitted value is not logged.
     */
    override fun onSuccess(t: T) {
        if(showComplete) {
            logger.i("onComplete->$key")
        }
    }

    override fun onSubscribe(d: Disposable) {
        if(showSubscribe) {
            logger.i("onSubscribe->$key")
        }
    }

    override fun onError(e: Throwable) {
        logger.e(e, "onError->$key")
    }

}
