/*
 * Function that asks a connection to resend the multi-factor push prompt and returns its
 * Completable for flatMapCompletable.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal object MfaPushNotification : Function<Connection, CompletableSource> {
    override fun apply(it: Connection): CompletableSource {
        return it.mfaResendPushPrompt()
    }
}
