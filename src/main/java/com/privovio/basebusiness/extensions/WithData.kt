package com.privovio.basebusiness.extensions

/**
 * The branch of a [BooleanExt] taken when the condition held, carrying that branch's result.
 */
class WithData<out T>(val data: T) : BooleanExt<T>(false)

/**
 * Runs [block] when true and keeps its result; else gives [Otherwise].
 */
inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> = if (this) WithData(block()) else Otherwise

/**
 * The result kept by [yes], or [block]'s when the condition did not hold.
 */
inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T = when (this) {
    is Otherwise -> block()
    is WithData -> data
}

/**
 * Same as [yes]: runs [block] only when true.
 */
inline fun <T> Boolean.withData(block: () -> T): BooleanExt<T> = yes(block)
