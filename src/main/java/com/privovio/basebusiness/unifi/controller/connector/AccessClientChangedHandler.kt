/*
 * Wraps a bound reference to UCoreControllerClient.onAccessClientChanged as a one-argument Kotlin
 * function, so an optional Access data client can be handed over wherever a Function1 is expected.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.privovio.basebusiness.unifi.utils.Optional
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AccessClientChangedHandler(instance: UCoreControllerClient)
    : FunctionReferenceImpl(1, instance, UCoreControllerClient::class.java,
        "onAccessClientChanged", "onAccessClientChanged(Lcom/privovio/basebusiness/unifi/utils/Optional;)V", 0),
        Function1<Optional<Connection.DataClient>, Unit> {
    /**
     * The stored receiver is the client given to the constructor, so the cast matches.
     */
    override fun invoke(p1: Optional<Connection.DataClient>) {
        (receiver as UCoreControllerClient).onAccessClientChanged(p1)
    }
}
