/*
 * Forwards to keyFactory and calls it again on every invocation.
 */
package com.ui.app.ui.main.dashboard

internal class ViewModelKeyProvider(private val keyFactory: () -> String) : Function0<String> {
    override fun invoke(): String =
        keyFactory()
}
