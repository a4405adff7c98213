package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.functions.Consumer

/**
 * The Boolean is ignored, so false is treated the same as true.
 */
internal object SaveLastAccessConfigSuccess : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        // Nothing to do on success
    }
}
