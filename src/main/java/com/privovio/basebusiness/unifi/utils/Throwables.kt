/*
 * Extension helpers that test for, or pull out, a throwable of a given type, treating the RxJava 2
 * and RxJava 3 CompositeException classes the same way. Reified generics make `is T` and
 * `filterIsInstance<T>` real runtime checks, and composites are searched one level deep, in list
 * order.
 */
@file:JvmName("Throwables")

package com.privovio.basebusiness.unifi.utils

import io.reactivex.exceptions.CompositeException

/**
 * True if this is a T, or is a composite directly wrapping any T; a plain exception whose cause is
 * a T gives false.
 */
inline fun <reified T : Throwable> Throwable.isOrContains(): Boolean {
    return when {
        this is T -> {
            true
        }
        this is CompositeException -> {
            this.exceptions.any { ex ->
                ex is T
            }
        }
        this is io.reactivex.rxjava3.exceptions.CompositeException -> {
            this.exceptions.any { ex ->
                ex is T
            }
        }
        else -> {
            false
        }
    }
}

/**
 * Checks only this throwable's own type; unlike the Class overload below, the cause is not looked
 * at.
 */
inline fun <reified T : Throwable> Throwable.isCausedBy(): Boolean {
    return this is T
}

/**
 * For composite exceptions, returns the first wrapped exception of type [T];
 * otherwise returns this throwable if it is a [T].
 */
inline fun <reified T : Throwable> Throwable.getCause(): T? {
    return when {
        this is CompositeException -> {
            this.exceptions.filterIsInstance<T>().firstOrNull()
        }
        this is io.reactivex.rxjava3.exceptions.CompositeException -> {
            this.exceptions.filterIsInstance<T>().firstOrNull()
        }
        else -> this as? T
    }
}

/**
 * Returns a composite's first wrapped exception, null if it wraps none, and this itself for any
 * other throwable.
 */
fun Throwable.getCompositeCause(): Throwable? {
    return when {
        this is CompositeException -> {
            this.exceptions.filterIsInstance<Throwable>().firstOrNull()
        }
        this is io.reactivex.rxjava3.exceptions.CompositeException -> {
            this.exceptions.filterIsInstance<Throwable>().firstOrNull()
        }
        else -> this
    }
}

/**
 * Compares exact classes, so subclasses miss: a RuntimeException caused by FileNotFoundException
 * gives false for IOException::class.java.
 */
fun <T : Throwable> Throwable.isCausedBy(cls: Class<T>): Boolean {
    return this.javaClass == cls ||
            this.cause?.javaClass == cls
}

/**
 * Looks for a [T] in this throwable, then in its cause, then among the
 * exceptions wrapped by a composite exception.
 */
inline fun <reified T : Throwable> Throwable.castTo(): T? {
    return this as? T
        ?: cause as? T
        ?: when {
            this is CompositeException -> this.exceptions.filterIsInstance<T>()
                .firstOrNull()
            this is io.reactivex.rxjava3.exceptions.CompositeException -> this.exceptions.filterIsInstance<T>()
                .firstOrNull()
            else -> null
        }
}

/**
 * First wrapped exception of type T in list order, or null if none matches.
 */
inline fun <reified T : Throwable> io.reactivex.rxjava3.exceptions.CompositeException.getException(): T? {
    return this.exceptions
        .filterIsInstance<T>()
        .firstOrNull()
}

inline fun <reified T : Throwable> CompositeException.getException(): T? {
    return this.exceptions
        .filterIsInstance<T>()
        .firstOrNull()
}

/**
 * Same checks as isOrContains, but T is unbounded, so an interface type can be tested.
 */
inline fun <reified T> Throwable.isErrorOf(): Boolean {
    return when {
        this is T -> true
        this is CompositeException -> {
            this.exceptions.any { ex ->
                ex is T
            }
        }
        this is io.reactivex.rxjava3.exceptions.CompositeException -> {
            this.exceptions.any { ex ->
                ex is T
            }
        }
        else -> false
    }
}
