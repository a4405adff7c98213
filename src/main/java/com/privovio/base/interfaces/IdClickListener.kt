/*
 * Wraps a function that takes a nullable id so it can be called directly.
 */
package com.privovio.base.interfaces

class IdClickListener(private val func: (String?) -> Unit) {
    operator fun invoke(id: String?) = func(id)
}
