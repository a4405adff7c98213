/*
 * Function that asks a connection to resend a one-time code to an SMS authenticator. The
 * authenticator is identified by its id, and the channel name is "sms".
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class OneTimePasswordSms(private val authenticator: TwoFaAuthenticator.Sms)
    : Function<Connection, CompletableSource> {
    override fun apply(it: Connection): CompletableSource {
        return it.mfaResendCode(authenticator.id, "sms")
    }
}
