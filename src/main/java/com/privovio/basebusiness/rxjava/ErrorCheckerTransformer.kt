package com.privovio.basebusiness.rxjava

import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.data.models.JsonResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * A result the server marks as failed becomes a [RetrofitResponseException] on onError.
 */
class ErrorCheckerTransformer<T : JsonResult<*>> : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.map {
        if (!it.isSuccess) throw RetrofitResponseException(it.code, it.msg, it.error, it.codeS)
        it
    }
}
