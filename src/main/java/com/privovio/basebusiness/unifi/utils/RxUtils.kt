/*
 * Kotlin extension helpers for RxJava 2 streams, plus a few RxJava 3 overloads. mapList and
 * filterList transform the list inside each emission. The forEachCompletable variants run a
 * side-effect Completable per value and then pass the value on. The andThen helpers delay building
 * the next stream until the Completable finishes.
 */
package com.privovio.basebusiness.unifi.utils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Timed
import java.util.concurrent.TimeUnit

/**
 * Each emitted list is mapped into a new list, so an empty list stays empty and the stream's
 * emissions are unchanged in count.
 */
fun <T, R> Observable<List<T>>.mapList(transform: (T) -> R): Observable<List<R>> {
    return this.map { it.map(transform) }
}

fun <T, R> Single<List<T>>.mapList(transform: (T) -> R): Single<List<R>> {
    return this.map { it.map(transform) }
}

fun <T, R> Maybe<List<T>>.mapList(transform: (T) -> R): Maybe<List<R>> {
    return this.map { it.map(transform) }
}

fun <T> Observable<List<T>>.filterList(predicate: (T) -> Boolean): Observable<List<T>> {
    return this.map { it.filter(predicate) }
}

fun <T> Single<List<T>>.filterList(predicate: (T) -> Boolean): Single<List<T>> {
    return this.map { it.filter(predicate) }
}

fun <T> Maybe<List<T>>.filterList(predicate: (T) -> Boolean): Maybe<List<T>> {
    return this.map { it.filter(predicate) }
}

// Runs the action for each item, ignoring its errors, then re-emits the item.
fun <T> Flowable<T>.forEachCompletable(action: (T) -> Completable): Flowable<T> {
    // Because flatMap merges the inner streams, items can come out of order when their
    // completables finish at different times. An exception thrown by action itself is not covered
    // by onErrorComplete.
    return this.flatMap { action(it).onErrorComplete().andThen(Flowable.just(it)) }
}

fun <T> Observable<T>.forEachCompletable(action: (T) -> Completable): Observable<T> {
    return this.flatMap { action(it).onErrorComplete().andThen(Observable.just(it)) }
}

fun <T> Single<T>.forEachCompletable(action: (T) -> Completable): Single<T> {
    return this.flatMap { action(it).onErrorComplete().andThen(Single.just(it)) }
}

fun <T> Maybe<T>.forEachCompletable(action: (T) -> Completable): Maybe<T> {
    return this.flatMap { action(it).onErrorComplete().andThen(Maybe.just(it)) }
}

fun <T> Completable.andThenSingle(producer: () -> Single<T>): Single<T> {
    // defer makes producer run only on completion, so it never runs if this Completable fails;
    // without defer it would run when the chain is built.
    return this.andThen(Single.defer { producer() })
}

fun <T > Completable.andThenFlowable(producer: () -> Flowable<T>): Flowable<T> {
    return this.andThen(Flowable.defer { producer() })
}

fun <T> Single<T>.timeInterval(
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    scheduler: Scheduler = Schedulers.computation()
): Single<Timed<T>> {
    // The Timed value carries the time from subscription to success, measured on the given
    // scheduler.
    return this.toObservable().timeInterval(timeUnit, scheduler).singleOrError()
}

/**
 * RxJava 3 overloads need T : Any because that version rejects null values.
 */
fun <T : Any> io.reactivex.rxjava3.core.Flowable<T>.forEachCompletable(action: (T) -> io.reactivex.rxjava3.core.Completable): io.reactivex.rxjava3.core.Flowable<T> {
    return this.flatMap { action(it).onErrorComplete().andThen(io.reactivex.rxjava3.core.Flowable.just(it)) }
}

fun <T : Any> io.reactivex.rxjava3.core.Completable.andThenSingle(producer: () -> io.reactivex.rxjava3.core.Single<T>): io.reactivex.rxjava3.core.Single<T> {
    return this.andThen(io.reactivex.rxjava3.core.Single.defer { producer() })
}

fun <T : Any> io.reactivex.rxjava3.core.Single<T>.forEachCompletable(action: (T) -> io.reactivex.rxjava3.core.Completable): io.reactivex.rxjava3.core.Single<T> {
    return this.flatMap { action(it).onErrorComplete().andThen(io.reactivex.rxjava3.core.Single.just(it)) }
}
