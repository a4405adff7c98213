/*
 * Maps a newly obtained Access data client into an Optional. As a side effect it stores the client
 * on the owning UCoreControllerClient and completes that client's init signal.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.privovio.basebusiness.unifi.utils.Optional
import com.privovio.basebusiness.unifi.utils.toOptional
import io.reactivex.rxjava3.functions.Function

internal class AccessClientOptional(private val client: UCoreControllerClient)
    : Function<Connection.DataClient, Optional<Connection.DataClient>> {
    override fun apply(dataClient: Connection.DataClient): Optional<Connection.DataClient> {
        // Remember the Access client and signal that it is ready
        client.dataClient = dataClient
        // Completing the signal releases requests queued behind clientInitObservable; a
        // CompletableSubject ignores any later completion.
        client.clientInitObservable.onComplete()
        return dataClient.toOptional()
    }
}
