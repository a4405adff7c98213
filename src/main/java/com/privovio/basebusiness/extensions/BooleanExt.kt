/*
 * Sealed, covariant generic base class that keeps a private Boolean value.
 */
package com.privovio.basebusiness.extensions

sealed class BooleanExt<out T>
constructor(private val boolean_: Boolean)
