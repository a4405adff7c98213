package com.privovio.basebusiness.rxjava

import com.privovio.data.models.JsonResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The usual request chain: work on the io scheduler, a failed result turned into an error, the
 * outcome delivered on the main thread.
 */
class DefaultTransformer<T : JsonResult<*>> : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream
        .subscribeOn(Schedulers.io())
        .compose(ErrorCheckerTransformer())
        .observeOn(AndroidSchedulers.mainThread())
}
