package com.privovio.basebusiness.rxjava

import android.content.Context
import com.privovio.basebusiness.App
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An observer that shows the error of a failed request as a toast; subclasses handle onNext.
 */
abstract class ToastSubscriber<T>(protected val context: Context) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        App.baseComponent.getAppToast().showError(e)
    }

    override fun onComplete() {
    }
}
