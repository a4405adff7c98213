/*
 * Wraps a key-producing lambda as a function object whose each call simply delegates to it.
 */
package com.ui.access.ui.device.details.authentication

class ActivityKeyFactory(
    private val keyFactory: () -> String
) : () -> String {
    override fun invoke(): String = keyFactory()
}
