/*
 * Optional subtype that holds a non-null present value.
 */
package com.privovio.basebusiness.unifi.utils

data class Some<T : Any>(val value: T):Optional<T>()
