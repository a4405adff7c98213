package com.privovio.basebusiness.unifi.controller.connector

import io.reactivex.rxjava3.functions.Consumer
import org.reactivestreams.Subscription
import timber.log.Timber

/**
 * Класс-логгер для логгирования попыток подключения к контроллеру через облако
 */
internal object CloudConnectLogger : Consumer<Subscription> {

    override fun accept(t: Subscription) = Timber.d("connected to controller step =>connect remote")
}
