package com.privovio.basebusiness.rxjava

import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.data.models.JsonResult
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * [ErrorCheckerTransformer] for a Single.
 */
class SingleErrorCheckerTransformer<T : JsonResult<*>> : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> = upstream.map {
        if (!it.isSuccess) throw RetrofitResponseException(it.code, it.msg, it.error, it.codeS)
        it
    }
}
