/*
 * Logs any error from the access-config stream through the client's logger at error level; nothing
 * is rethrown or retried here.
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.functions.Consumer

internal class AccessConfigErrorConsumer(private val client: UCoreControllerClient) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        client.logger.e("error while load access info", it)
    }
}
