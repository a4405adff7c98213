/*
 * Forwards each AccessConfig emitted by an Rx stream to the client's onAccessConfigReceived
 * handler, unchanged.
 */
package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.functions.Consumer

internal class AccessConfigConsumer(private val client: UCoreControllerClient) : Consumer<AccessConfig> {

    override fun accept(it: AccessConfig) {
        client.onAccessConfigReceived(it)
    }
}
