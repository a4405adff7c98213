/*
 * A CompletableObserver that only logs, tagging each message with key. Errors are always logged
 * with their throwable, while subscribe and completion are logged only when their flags are set.
 */
package com.privovio.basebusiness.rxjava

import com.privovio.log.Logger
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class LogCompletableSubscriber constructor(private val logger: Logger, private val key:String = "", private val showSubscribe: Boolean = false, private val showComplete: Boolean = false) : CompletableObserver {
        override fun onComplete() {
            if(showComplete) {
                logger.i("onComplete->$key")
            }
        }

        /**
         * The Disposable is not stored, so this observer cannot cancel its own subscription.
         */
        override fun onSubscribe(d: Disposable) {
            if(showSubscribe) {
                logger.i("onSubscribe->$key")
            }
        }

        override fun onError(e: Throwable) {
            logger.e(e, "onError->$key")
        }

}
