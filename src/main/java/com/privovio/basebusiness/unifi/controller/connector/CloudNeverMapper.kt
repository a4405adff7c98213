package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/**
 * Отображает любое подключение облака в поток, который никогда не выдаёт событий
 * и не завершается
 */
object CloudNeverMapper : Function<Connection, Publisher<Connection>> {
    override fun apply(t: Connection): Publisher<Connection> = Flowable.never()
}
