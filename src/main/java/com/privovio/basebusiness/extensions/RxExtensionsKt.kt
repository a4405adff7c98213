package com.privovio.basebusiness.extensions

import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.rxjava.ErrorCheckerTransformer
import com.privovio.basebusiness.rxjava.SingleErrorCheckerTransformer
import com.privovio.data.models.JsonResult
import com.privovio.library.rxjava.SchedulerTransformer
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T : Any> Observable<T>.scheduler(): Observable<T> {
    return compose(SchedulerTransformer())
}

fun <T : JsonResult<*>> Observable<T>.errorCheck(): Observable<T> {
    return compose(ErrorCheckerTransformer<T>())
}

fun <T : JsonResult<*>> Single<T>.errorCheck(): Single<T> {
    return compose(SingleErrorCheckerTransformer())
}

/**
 * RxJava 3 variant: a failed result becomes a RetrofitResponseException delivered to onError.
 * Unlike the Flow version, code 420000 is not exempted.
 */
fun <T : JsonResult<*>> io.reactivex.rxjava3.core.Single<T>.errorCheck(): io.reactivex.rxjava3.core.Single<T> {
    return map {
        if (!it.isSuccess)
            throw RetrofitResponseException(it.code, it.msg, it.error, it.codeS)
        else {
            it
        }
    }
}

fun <T : Any> Single<T>.scheduler(): Single<T> {
    // Work runs on the io scheduler; results are delivered on the Android main thread.
    return compose { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}

// Default callbacks for subscribeBy; recognised by identity and mapped to RxJava's own defaults.
private val onNextStub: (Any?) -> Unit = {}

/**
 * These stubs must stay single shared instances, since the converters below match them by
 * identity. A new lambda with the same body would not match.
 */
private val onErrorStub: (Throwable) -> Unit = {}

private val onCompleteStub: () -> Unit = {}

/**
 * Converts a lambda to a [Consumer].
 * If the passed [onNext] is [onNextStub], it is matched to [Functions.emptyConsumer].
 */
private fun <T> asConsumer(onNext: (T) -> Unit): Consumer<T> {
    return if (onNext === onNextStub) Functions.emptyConsumer() else Consumer { t: T -> onNext(t) }
}

/**
 * Converts a lambda to a [Consumer].
 * If the passed [onError] is [onErrorStub], it is matched to [Functions.ON_ERROR_MISSING].
 */
private fun asOnErrorConsumer(onError: (Throwable) -> Unit): Consumer<Throwable> {
    // With no onError given, RxJava reports errors as OnErrorNotImplementedException through
    // RxJavaPlugins instead of dropping them.
    return if (onError === onErrorStub) Functions.ON_ERROR_MISSING else Consumer { t: Throwable -> onError(t) }
}

/**
 * Converts a lambda to an [Action].
 * If the passed [onComplete] is [onCompleteStub], it is matched to [Functions.EMPTY_ACTION].
 */
private fun asOnCompleteAction(onComplete: () -> Unit): Action {
    return if (onComplete === onCompleteStub) Functions.EMPTY_ACTION else Action { onComplete() }
}

/**
 * Subscribes with optional callbacks; omitted ones fall back to RxJava's default handlers.
 */
fun <T> Observable<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = onCompleteStub, onNext: (T) -> Unit = onNextStub): Disposable {
    val onNextConsumer = asConsumer(onNext)
    val onErrorConsumer = asOnErrorConsumer(onError)
    val onCompleteAction = asOnCompleteAction(onComplete)
    return subscribe(onNextConsumer, onErrorConsumer, onCompleteAction)
}

/**
 * Same mapping as the Observable version. The three-argument subscribe requests items without
 * bound.
 */
fun <T> Flowable<T>.subscribeBy(onError: (Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = onCompleteStub, onNext: (T) -> Unit = onNextStub): Disposable {
    val onNextConsumer = asConsumer(onNext)
    val onErrorConsumer = asOnErrorConsumer(onError)
    val onCompleteAction = asOnCompleteAction(onComplete)
    return subscribe(onNextConsumer, onErrorConsumer, onCompleteAction)
}

/**
 * Emits successful results and results with code 420000; throws [RetrofitResponseException] for any other failure.
 */
fun <T: JsonResult<*>> Flow<T>.errorCheck() = flow {
    // The first failing item throws, which ends collection and reaches the collector; earlier
    // items have already been emitted.
    this@errorCheck.collect {
        when {
            it.isSuccess -> emit(it)
            // A result with code 420000 is emitted even though it is not successful, so collectors
            // must check isSuccess themselves.
            it.code == 420000 -> { /** Passed on as is without throwing **/
                emit(it)
            } else -> throw RetrofitResponseException(it.code, it.msg, it.error, it.codeS)
        }
    }
}
