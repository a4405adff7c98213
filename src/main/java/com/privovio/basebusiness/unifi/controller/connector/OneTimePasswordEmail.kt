/*
 * Function that asks a connection to resend a one-time code to an email authenticator. The
 * authenticator is identified by its id, and the channel name is "email".
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class OneTimePasswordEmail(private val authenticator: TwoFaAuthenticator.Email)
    : Function<Connection, CompletableSource> {
    override fun apply(it: Connection): CompletableSource {
        return it.mfaResendCode(authenticator.id, "email")
    }
}
