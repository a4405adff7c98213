/*
 * Converts RxJava 2 reactive types to their RxJava 3 counterparts and back through the RxJava
 * bridge library, so a stream built on one version can be used by code on the other. There is one
 * pair of functions for each of Single, Observable, Flowable and Completable.
 */
package com.privovio.basebusiness.extensions

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * RxJava 2 takes converters through as() while RxJava 3 takes them through to(), which is why the
 * two directions call different methods.
 */
fun <T : Any> Single<T>.toV3Single(): io.reactivex.rxjava3.core.Single<T> = `as`(RxJavaBridge.toV3Single())

fun <T : Any> io.reactivex.rxjava3.core.Single<T>.toV2Single(): Single<T> = to(RxJavaBridge.toV2Single())

fun <T : Any> Observable<T>.toV3Observable(): io.reactivex.rxjava3.core.Observable<T> = `as`(RxJavaBridge.toV3Observable())

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.toV2Observable(): Observable<T> = to(RxJavaBridge.toV2Observable())

fun <T : Any> Flowable<T>.toV3Flowable(): io.reactivex.rxjava3.core.Flowable<T> = `as`(RxJavaBridge.toV3Flowable())

fun <T : Any> io.reactivex.rxjava3.core.Flowable<T>.toV2Flowable(): Flowable<T> = to(RxJavaBridge.toV2Flowable())

fun Completable.toV3Completable(): io.reactivex.rxjava3.core.Completable = `as`(RxJavaBridge.toV3Completable())

fun io.reactivex.rxjava3.core.Completable.toV2Completable(): Completable = to(RxJavaBridge.toV2Completable())
