/*
 * Maps any direct Connection to Flowable.never(), which emits nothing and never completes or
 * fails, so the connection value is ignored.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/**
 * Для прямого подключения ведёт себя аналогично [CloudNeverMapper]
 */
object DirectNeverMapper : Function<Connection, Publisher<Connection>> {
    override fun apply(t: Connection): Publisher<Connection> = Flowable.never()
}
