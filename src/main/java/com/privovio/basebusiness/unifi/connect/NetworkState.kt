/*
 * Connectivity status emitted by NetworkStreamProvider streams.
 */
package com.privovio.basebusiness.unifi.connect

enum class NetworkState {
    CONNECTED,
    DISCONNECTED
}
