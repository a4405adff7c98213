/*
 * Contract for registering and removing notification subscriptions and for logging out.
 */
package com.privovio.basebusiness.unifi

import io.reactivex.Completable

interface NotificationSubscribeInterface {
    fun registerSubscribe()
    fun unregisterSubscribe(macAddress: String?=null): Completable
    fun logout(): Completable
}
