/*
 * Success callback for saving the Access config: it logs a debug line and ignores the flag.
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object SaveAccessConfigSuccess : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("save accessConfig success")
    }
}
