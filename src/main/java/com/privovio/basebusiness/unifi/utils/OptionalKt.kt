/*
 * An extension that wraps any nullable receiver through Optional.fromNullable.
 */
package com.privovio.basebusiness.unifi.utils

fun <T> T?.toOptional(): Optional<T> = Optional.fromNullable(this)
