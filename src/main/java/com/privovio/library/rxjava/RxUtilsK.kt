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
     * `as` is RxJava 2's converter operator. The backticks escape Kotlin's keyword.
     */
    fun <T : Any> io.reactivex.Observable<T>.toV3Observable(): Observable<T> =
        this.`as`(RxJavaBridge.toV3Observable())

    fun <T : Any> io.reactivex.Flowable<T>.toV3Flowable(): Flowable<T> =
        this.`as`(RxJavaBridge.toV3Flowable())

    fun io.reactivex.Completable.toV3Completable(): Completable =
        this.`as`(RxJavaBridge.toV3Completable())

    /**
     * Goes the other way from the functions above, turning an RxJava 3 Maybe back into RxJava 2.
     */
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

}
