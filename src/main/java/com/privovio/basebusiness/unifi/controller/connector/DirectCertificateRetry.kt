/*
 * Decides whether a failed direct connection is retried. When the error's immediate cause is
 * UntrustedCertificateException, it trusts those certificates on the shared connection and emits
 * after 50 ms. Otherwise it re-emits the error.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.UntrustedCertificateException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class DirectCertificateRetry(
    private val directConnection: Ref.ObjectRef<Connection>
) : Function<Throwable, SingleSource<out Serializable>> {
    override fun apply(error: Throwable): SingleSource<out Serializable> {
        return (error.cause as? UntrustedCertificateException)?.also {
            directConnection.element.trustCertificates(it.certificates)
        }?.let { Single.timer(50, TimeUnit.MILLISECONDS) } ?: Single.error(error)
    }
}
