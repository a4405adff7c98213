/*
 * Function that asks a connection to poll the multi-factor login status, so a flatMap over
 * connections yields the poll response Single.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.http.models.MfaPollResponse
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object MfaPollLogin : Function<Connection, SingleSource<out MfaPollResponse>> {
    override fun apply(it: Connection): SingleSource<out MfaPollResponse> {
        return it.mfaPollLogin()
    }
}
