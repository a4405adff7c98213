/*
 * Bridges streams between RxJava 2 and RxJava 3 through the RxJavaBridge adapters, and moves
 * subscription of RxJava 2 Single and Observable onto the io scheduler. Each conversion exists
 * both as an extension and as a plain function taking the source. The plain functions carry
 * distinct JVM names because an extension compiles to a static method with its receiver as first
 * parameter, which would otherwise give each pair the same JVM signature.
 */
package com.privovio.library.rxjava

import hu.akarnokd.rxjava3.bridge.RxJavaBridge

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.schedulers.Schedulers

object RxUtilsK {

    /**
     * RxJava 2 sources take the bridge converter through as(), while the RxJava 3 Maybe in
     * toV2Maybe takes it through to().
     */
    fun <T : Any> io.reactivex.Observable<T>.toV3Observable(): Observable<T> =
        this.`as`(RxJavaBridge.toV3Observable())

    fun <T : Any> io.reactivex.Flowable<T>.toV3Flowable(): Flowable<T> =
        this.`as`(RxJavaBridge.toV3Flowable())

    fun io.reactivex.Completable.toV3Completable(): Completable =
        this.`as`(RxJavaBridge.toV3Completable())

    fun <T : Any> io.reactivex.rxjava3.core.Maybe<T>.toV2Maybe(): Maybe<T> = this.to(RxJavaBridge.toV2Maybe())

    /**
     * io.reactivex.Single.just("click io").doOnIO().subscribe { println(it) }
     * */
    fun <T> Single<T>.doOnIO(): Single<T> = this.subscribeOn(Schedulers.io())

    /**
     * io.reactivex.Observable.just("click io").doOnIO().subscribe { println(it) }
     * */
    fun <T> io.reactivex.Observable<T>.doOnIO() =
        this.subscribeOn(Schedulers.io())

    // The same conversions called with the source as argument, e.g. RxUtilsK.toV2Maybe(maybe).
    @JvmName("toV3ObservableOf")
    fun <T : Any> toV3Observable(source: io.reactivex.Observable<T>): Observable<T> = source.toV3Observable()

    @JvmName("toV3FlowableOf")
    fun <T : Any> toV3Flowable(source: io.reactivex.Flowable<T>): Flowable<T> = source.toV3Flowable()

    @JvmName("toV3CompletableOf")
    fun toV3Completable(source: io.reactivex.Completable): Completable = source.toV3Completable()

    @JvmName("toV2MaybeOf")
    fun <T : Any> toV2Maybe(source: io.reactivex.rxjava3.core.Maybe<T>): Maybe<T> = source.toV2Maybe()

    /**
     * subscribeOn only moves subscription and upstream work onto the io scheduler, so results are
     * also delivered on an io thread unless the caller adds observeOn.
     */
    @JvmName("doOnIOOf")
    fun <T> doOnIO(source: Single<T>): Single<T> = source.doOnIO()

    @JvmName("doOnIOObservableOf")
    fun <T> doOnIO(source: io.reactivex.Observable<T>): io.reactivex.Observable<T> = source.doOnIO()

}
