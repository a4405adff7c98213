/*
 * Calls onPrefetchApiRequest on the given ConsoleInfoTime for every emitted AccessInfo; the
 * emitted value itself is never read.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.basebusiness.stat.FirebaseLogHelper
import io.reactivex.rxjava3.functions.Consumer

internal class PrefetchRequestedConsumer(private val consoleInfoTime: FirebaseLogHelper.ConsoleInfoTime) :
    Consumer<UCoreControllerClient.AccessInfo> {

    override fun accept(it: UCoreControllerClient.AccessInfo) {
        consoleInfoTime.onPrefetchApiRequest()
    }
}
