/*
 * Tracks whether any network is available using ConnectivityManager callbacks, which are
 * registered and unregistered with the process lifecycle. Each callback updates a set of live
 * networks and pushes the derived state into a BehaviorSubject that starts as DISCONNECTED.
 * Subscribers read that subject debounced and without repeats.
 */
package com.privovio.basebusiness.unifi.connect

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class NetworkStreamProviderImpl(private val context: Context) : ConnectivityManager.NetworkCallback(),
    NetworkStreamProvider, DefaultLifecycleObserver {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkRequest = NetworkRequest.Builder().build()

    private val networkSubject = BehaviorSubject.createDefault(NetworkState.DISCONNECTED)

    /**
     * Networks reported available and not yet lost; the state is CONNECTED whenever this set is
     * non-empty.
     */
    private val activeNetworks = mutableSetOf<Network>()

    init {
        // Adding the observer replays ON_CREATE if the process is already created, so registration
        // still happens.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun provideNetworkStream(): Observable<NetworkState> {
        // A burst of flips within 200 ms, such as a lost network followed by a new one, emits only
        // its last state. distinctUntilChanged then drops a repeated state.
        return networkSubject.debounce(200, TimeUnit.MILLISECONDS).distinctUntilChanged()
    }

    override fun onCreate(owner: LifecycleOwner) {
        connectivityManager.registerNetworkCallback(networkRequest, this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        connectivityManager.unregisterNetworkCallback(this)
    }

    override fun onAvailable(network: Network) {
        activeNetworks.add(network)
        networkSubject.onNext(determineConnectionState())
    }

    override fun onLost(network: Network) {
        activeNetworks.remove(network)
        networkSubject.onNext(determineConnectionState())
    }

    private fun determineConnectionState(): NetworkState {
        return if (activeNetworks.isNotEmpty()) {
            NetworkState.CONNECTED
        } else {
            NetworkState.DISCONNECTED
        }
    }
}
