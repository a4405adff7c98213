package com.privovio.basebusiness.extensions

/**
 * A copy of the list with every element that matches [predicate] swapped for [item].
 */
inline fun <T> List<T>.replace(item: T, predicate: (T) -> Boolean): List<T> =
    map { if (predicate(it)) item else it }

@JvmName("replaceIn")
inline fun <T> replace(list: List<T>, item: T, predicate: (T) -> Boolean): List<T> =
    list.replace(item, predicate)

/**
 * A copy of the list with the element at [index] swapped for [item]; an index outside the list
 * leaves it as it is.
 */
fun <T> List<T>.replaceWithIndex(item: T, index: Int): List<T> =
    mapIndexed { i, old -> if (i == index) item else old }
