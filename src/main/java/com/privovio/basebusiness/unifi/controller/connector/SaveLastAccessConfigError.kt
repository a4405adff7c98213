/*
 * Error callback for saving the last Access config: logs a warning and swallows the error.
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object SaveLastAccessConfigError : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.w(it, "Error while saving last AccessConfig")
    }
}
