/*
 * Supplies an observable stream of NetworkState changes.
 */
package com.privovio.basebusiness.unifi.connect

import io.reactivex.rxjava3.core.Observable

interface NetworkStreamProvider {
    fun provideNetworkStream(): Observable<NetworkState>
}
