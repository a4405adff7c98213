/*
 * A sealed wrapper for a value that may be absent: Some carries the value and None marks its
 * absence. The companion functions of, invoke and fromNullable all turn null into None and any
 * other value into Some.
 */
package com.privovio.basebusiness.unifi.utils

sealed class Optional<out T> {

    val isEmpty: Boolean
        get() = this !is Some<T>

    val isNotEmpty: Boolean
        get() = !isEmpty

    @get:JvmName("orNull")
    val orNull: T? get() = getOrNull()

    fun getOrNull(): T? = when (this) {
        is Some<T> -> value
        is None -> null
    }

    /**
     * Casts without checking, so calling this on None throws ClassCastException; check isNotEmpty
     * first.
     */
    fun get(): T {
        return (this as Some<T>).value
    }

    companion object {

        fun <U> of(value: U?): Optional<U> {
            return if (value != null) Some(value) else None
        }

        operator fun <A> invoke(value: A?): Optional<A> {
            return fromNullable(value)
        }

        fun <A> fromNullable(value: A?): Optional<A> {
            return if (value != null) some(value) else none()
        }

        fun <A : Any> some(value: A): Optional<A> {
            return Some(value)
        }

        fun <A> none(): Optional<A> {
            return None
        }
    }
}
