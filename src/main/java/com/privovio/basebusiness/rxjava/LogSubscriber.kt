/*
 * An Observer that only logs stream events, tagging each message with key. Errors are always
 * logged with the throwable, while subscribe, each item and completion are logged only when their
 * own flags are set.
 */
package com.privovio.basebusiness.rxjava

import com.privovio.log.Logger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LogSubscriber<T : Any> constructor(private val logger: Logger, private val key:String = "", private val showSubscribe: Boolean = false, private val showNext: Boolean = false, private val showComplete: Boolean = false): Observer<T> {
    override fun onSubscribe(d: Disposable) {
        if(showSubscribe) {
            logger.i("onSubscribe->$key")
        }
    }

    /**
     * Only the key is logged, never the item itself.
     */
    override fun onNext(t: T) {
        if(showNext) {
            logger.i("onNext->$key")
        }
    }

    override fun onError(e: Throwable) {
        logger.e(e, "onError->$key")
    }

    override fun onComplete() {
        if(showComplete) {
            logger.i("onComplete->$key")
        }
    }
}
