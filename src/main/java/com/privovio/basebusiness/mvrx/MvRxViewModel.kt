/*
 * Runs RxJava streams and records their progress in state as Async values. Each Observable execute
 * first sets Loading, then turns each emission into Success and any error into Fail, passing each
 * through the reducer inside setState. The subscription goes into a CompositeDisposable that
 * onCleared disposes. Single and Completable forms convert to Observable and reuse that path, and
 * the argument forms delegate to the receiver forms. executeWithToast also shows an error toast
 * before Fail.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.basebusiness.mvrx

import android.content.Context
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksBlockExecutions
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.privovio.basebusiness.App
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class MvRxViewModel<S : MvRxState>(initialState: S) : BaseMvRxViewModel<S>(initialState) {

    private val disposables = CompositeDisposable()

    /**
     * Returns the receiver so the call can end a subscribe chain.
     */
    protected fun io.reactivex.rxjava3.disposables.Disposable.disposeOnClear(): io.reactivex.rxjava3.disposables.Disposable {
        disposables.add(this)
        return this
    }

    @JvmName("disposeOnClearOf")
    protected fun disposeOnClear(disposable: io.reactivex.disposables.Disposable): io.reactivex.disposables.Disposable =
        disposable.disposeOnClear()

    fun <T : Any, V> io.reactivex.rxjava3.core.Observable<T>.execute(
        mapper: (T) -> V,
        successMetaData: ((T) -> Any?)?,
        stateReducer: S.(Async<V>) -> S
    ): io.reactivex.rxjava3.disposables.Disposable {
        // With No the stream runs. WithLoading sets Loading and returns an already-disposed handle
        // without subscribing. Any other answer returns at once and leaves state unchanged.
        when (config.onExecute(this@MvRxViewModel)) {
            MavericksBlockExecutions.No -> Unit
            MavericksBlockExecutions.WithLoading -> {
                setState { stateReducer(Loading()) }
                return io.reactivex.rxjava3.disposables.Disposable.disposed()
            }

            else -> return io.reactivex.rxjava3.disposables.Disposable.disposed()
        }
        setState { stateReducer(Loading()) }
        val disposable = this
            .map<Async<V>> {
                val value = mapper(it)
                // Metadata comes from the raw emission, not the mapped value, and stays null when
                // successMetaData is null.
                Success(value).apply { metadata = successMetaData?.invoke(it) }
            }
            .onErrorReturn { Fail(it) }
            .subscribe { asyncData -> setState { stateReducer(asyncData) } }
        return disposable.disposeOnClear()
    }

    fun Completable.execute(
        stateReducer: S.(Async<Unit>) -> S
    ): io.reactivex.rxjava3.disposables.Disposable {
        // The Unit emitted on completion reaches the reducer as Success(Unit).
        return this.toSingle { Unit }.execute(stateReducer)
    }

    fun <T : Any> io.reactivex.rxjava3.core.Single<T>.execute(stateReducer: S.(Async<T>) -> S): io.reactivex.rxjava3.disposables.Disposable {
        // Uses an identity mapper and no metadata.
        return this.toObservable().execute({ it }, null, stateReducer)
    }

    // The view models call execute in the argument form: execute(observable) { copy(request = it) }.
    // JVM names of their own, beside the receiver forms of the same signature.
    @JvmName("executeObservable")
    fun <T> execute(observable: Observable<T>, stateReducer: S.(Async<T>) -> S): Disposable = observable.execute(stateReducer)

    @JvmName("executeSingle")
    fun <T> execute(single: Single<T>, stateReducer: S.(Async<T>) -> S): Disposable = single.execute(stateReducer)

    @JvmName("executeCompletable")
    fun execute(completable: Completable, stateReducer: S.(Async<Unit>) -> S) = completable.execute(stateReducer)

    /**
     * 执行 Observable 并自动显示 Toast（异常时）
     */
    fun <T, V> Observable<T>.executeWithToast(
        context: Context,
        mapper: (T) -> V,
        stateReducer: S.(Async<V>) -> S
    ): Disposable {
        // Unlike execute, this does not consult config.onExecute.
        setState { stateReducer(Loading()) }
        val disposable = this
            .map<Async<V>> { Success(mapper(it)) }
            .doOnError {
                // Placed before onErrorReturn so the toast sees the original error.
                App.baseComponent.appToast.showError(it)
            }
            .onErrorReturn { Fail(it) }
            .subscribe { asyncData -> setState { stateReducer(asyncData) } }
        return disposable.disposeOnClear()
    }

    /**
     * 执行 Observable（默认不转换数据）并自动显示 Toast
     */
    fun <T> Observable<T>.executeWithToast(
        context: Context,
        stateReducer: S.(Async<T>) -> S
    ): Disposable {
        return this.executeWithToast(context, { it }, stateReducer)
    }

    /**
     * 执行 Single 并自动显示 Toast
     */
    fun <T> Single<T>.executeWithToast(
        context: Context,
        stateReducer: S.(Async<T>) -> S
    ): Disposable {
        return this.toObservable().executeWithToast(context, stateReducer)
    }

    fun <E> launchUiEffect(
        uiEffect: E,
        stateReducer: S.(Async<E>) -> S
    ) {
        // Wraps the value in a suspend block and hands it to the suspend-block execute, so the
        // reducer receives it as an Async.
        suspend { uiEffect }.execute(reducer = stateReducer)
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the remaining subscriptions so none calls setState after the view model is cleared.
        disposables.dispose()
    }
}
