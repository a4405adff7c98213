package com.privovio.library.network

/**
 * Whether the device has a usable network connection.
 */
interface NetworkManager {
    val isNetworkConnected: Boolean
}
