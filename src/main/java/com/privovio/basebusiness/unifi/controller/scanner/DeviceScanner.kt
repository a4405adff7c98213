/*
 * Discovers supported consoles on the local network and keeps a live list of them that is
 * published to observers as immutable snapshots. A discovery stream feeds converted devices into a
 * shared backing list under synchronized methods. A periodic cleanup timer, the network state
 * stream and controller client changes remove stale or wired entries. After each change the list
 * is copied into a BehaviorSubject, from which the observe methods derive filtered views. start
 * must be called before discovery runs, while the network subscription follows the process
 * lifecycle.
 */
package com.privovio.basebusiness.unifi.controller.scanner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.alvavia.discovery.base.DiscoveryController
import com.alvavia.discovery.base.model.device.extra.DeviceState
import com.alvavia.discovery.base.model.device.extra.PrimaryHwAddress
import com.alvavia.discovery.base.model.device.extra.UbiquitiModel
import com.alvavia.discovery.server.lan.Ipv4Packet
import com.alvavia.discovery.server.lan.UbiquitiDiscovery
import com.alvavia.discovery.server.lan.model.LanConnection
import com.privovio.basebusiness.unifi.connect.NetworkState
import com.privovio.basebusiness.unifi.connect.NetworkStreamProviderImpl
import com.privovio.basebusiness.unifi.controller.Controller
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
Interval to clear [DeviceScanner.discoveredDevices]
 */
private const val DEVICE_CLEANUP_INTERVAL = 15L

/**
Time to consider [DeviceScanner.discoveredDevices] items as inactive
 */
private const val DEVICE_TIMEOUT_ACTIVE = 5000

class DeviceScanner(
  private val networkStreamProvider: NetworkStreamProviderImpl,
  private val wiredControllerNameHelper: WiredControllerNameHelperImpl,
) : DefaultLifecycleObserver {
  private val discoveredDevices = mutableListOf<Device>()
  /**
   * The initial value is a copy of the backing list. Every later value is a copy made in
   * onDevicesChanged.
   */
  private val devicesSubject = BehaviorSubject.createDefault<List<Device>>(discoveredDevices.toList())

  private var elementsSubscription: Disposable = Disposable.disposed()
  private var cleanupSubscription: Disposable = Disposable.disposed()
  private val lifecycleDisposable = CompositeDisposable()
  private var discoveryDisposable = Disposable.disposed()

  /**
   * Sends both V1 and V2 IPv4 discovery packets, so consoles answering either one are found.
   */
  private val discoveryController = DiscoveryController.newBuilder()
    .addServerFactory(
      UbiquitiDiscovery.Builder.Ipv4().apply {
        send(Ipv4Packet.V1)
        send(Ipv4Packet.V2)
      }.factory(),
      0
    ).build()

  private var activeControllerClient: UCoreControllerClient? = null

  /**
   * Removes wired devices but keeps wired controllers; used when the network disconnects or the
   * controller client changes.
   */
  private val wiredClearPredicate: (Device) -> Boolean = { device -> device is WiredDevice && device !is WiredControllerDevice }
  /**
   * Example: discoveryTime 10000 and now 15001 gives 5001 > 5000, so the device is removed; at
   * exactly 5000 it is kept.
   */
  private val timeoutClearPredicate: (Device) -> Boolean = { device -> System.currentTimeMillis() - device.discoveryTime > DEVICE_TIMEOUT_ACTIVE }

  /**
   * Adding the observer can call onCreate at once, so lifecycleDisposable and
   * networkStreamProvider must already be set, which is why they are declared above this block.
   */
  init {
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  /**
   * Stores the new name, then runs the single-device path, which publishes a snapshot at once.
   */
  private val nameUpdatedListener = WiredControllerNameHelperListener { wiredDevice, name ->
    wiredDevice.hostname = name
    onDeviceDiscovered(wiredDevice)
  }

  private var isScanning = false

  /**
  A console reachable over LAN with a supported model, a hardware address and a known state
   */
  private fun com.alvavia.discovery.base.model.device.Device.isWiredConsole(): Boolean {
    // A console passes if any one of its models is supported.
    val models = getExtras(UbiquitiModel::class.java).map { it.value }
    val hwAddress = getExtra(PrimaryHwAddress::class.java)?.hwAddress
    // Any non-null state counts as known; only a missing state fails.
    val hasKnownState = when (getExtra(DeviceState::class.java)) {
      DeviceState.RECOVERY, DeviceState.FACTORY_DEFAULT, DeviceState.NORMAL -> true
      null -> false
    }
    return connection(LanConnection::class.java) != null &&
      models.any { Controller.isSupported(it) } &&
      hwAddress != null &&
      hasKnownState
  }

  fun start() {
    wiredControllerNameHelper.addListener(nameUpdatedListener)
    isScanning = true
    startScan()
  }

  /**
   * The list is cleared without publishing, so observers keep the last snapshot until the next
   * change.
   */
  fun stop() {
    wiredControllerNameHelper.removeListener(nameUpdatedListener)
    isScanning = false
    stopScan()
  }

  override fun onCreate(owner: LifecycleOwner) {
    subscribeNetworkStream()
  }

  override fun onDestroy(owner: LifecycleOwner) {
    lifecycleDisposable.dispose()
  }

  /**
  Return [devicesSubject] observer
   */
  fun observeDevices(): Observable<List<Device>> = devicesSubject

  /**
   * Keeps a device if any filter matches; with no filters nothing matches and the result is empty.
   */
  private fun observeDevices(vararg filters: DeviceFilter) =
    observeDevices().map { devices -> devices.filter { device -> filters.any { it.filter(device) } } }

  fun observeUnmanagedControllers() =
    observeDevices(DeviceFilter.UNMANAGED_CONTROLLER).map { it.filterIsInstance<ControllerDevice>() }

  /**
   * Resolves to the unfiltered overload, then keeps wired controllers with isManaged set.
   */
  fun observeManagedControllers() =
    observeDevices().map { it.filterIsInstance<WiredControllerDevice>().filter { device -> device.isManaged } }

  /**
   * Same filter as observeUnmanagedControllers but without narrowing to ControllerDevice.
   */
  fun observeUnmanagedDevices() =
    observeDevices(DeviceFilter.UNMANAGED_CONTROLLER)

  /**
   * Clears every device, controllers included, and publishes an empty list.
   */
  @Synchronized
  fun onDeviceSetUp() {
    discoveredDevices.clear()
    onDevicesChanged()
  }

  /**
  Remove all wired devices except wired controllers
   */
  private fun clearWiredDevices() {
    if (clearDevices(wiredClearPredicate)) {
      onDevicesChanged()
    }
  }

  /**
  Start scanning for devices
   */
  private fun startScan() {
    Timber.d("startScan")
    // Disposes any earlier discovery so repeated calls don't leave two streams feeding the list.
    discoveryDisposable.dispose()

    // Errors are logged and the stream is resubscribed after 10 seconds; each batch keeps only
    // wired consoles that WiredControllerDevice.from converts, and throttleLatest passes at most
    // one batch per second, always the newest.
    val observable = discoveryController.discoverDevices()
      .doOnError { Timber.w(it, "Discovery controller failed!") }
      .retryWhen { it.delay(10, TimeUnit.SECONDS) }
      .map { devices ->
        devices.mapNotNull { device ->
          if (device.isWiredConsole()) {
            WiredControllerDevice.from(device)?.apply {
              // A name known to the helper overrides the discovered hostname; a null leaves it as
              // is.
              val name = wiredControllerNameHelper.getConsoleName(this)
              if (name != null) hostname = name
            }
          } else {
            null
          }
        }
      }
      .throttleLatest(1, TimeUnit.SECONDS, Schedulers.computation())
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())

    // Each batch is merged with bulk = true, so one snapshot goes out per batch instead of one per
    // device; it is published even if nothing changed.
    discoveryDisposable = observable.subscribeBy(
      onNext = { devices ->
        devices.forEach { device -> onDeviceDiscovered(device, bulk = true) }
        onDevicesChanged()
      },
      onError = { Timber.w(it, "Error while getting devices!") },
    )

    startCleanup()
  }

  private fun startCleanup() {
    cleanupSubscription.dispose()
    // The first tick comes after 15 seconds, and the ticks are handled on the main thread.
    cleanupSubscription =
      Observable.interval(DEVICE_CLEANUP_INTERVAL, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            if (clearTimedOutDevices()) {
              onDevicesChanged()
            }
          },
          { throwable -> Timber.w(throwable, "Error while cleaning up") }
        )
  }

  @Synchronized
  private fun stopScan() {
    Timber.d("stopScan")
    discoveryDisposable.dispose()
    cleanupSubscription.dispose()
    elementsSubscription.dispose()
    discoveredDevices.clear()
  }

  fun setControllerClient(controllerClient: UCoreControllerClient?) {
    // Setting the same client, or null twice, changes nothing; any other change clears wired
    // non-controller devices.
    if (activeControllerClient == controllerClient) return

    activeControllerClient = controllerClient
    clearWiredDevices()
  }

  /**
  Replace or add the [device] to [discoveredDevices] list

  @return true if any removal/update of device is called
   */
  @Synchronized
  private fun onDeviceDiscovered(device: Device, bulk: Boolean = false): Boolean {
    var shouldNotify = false
    // Devices are matched by MAC address, so a repeat announcement updates the stored entry
    // instead of adding a duplicate.
    val existingDevice = discoveredDevices.firstOrNull { it.macAddress == device.macAddress }

    if (existingDevice != null) {
      // Two controllers go through the update path, which decides whether to notify; any other
      // pair is swapped in place and shouldNotify stays false.
      if (existingDevice is ControllerDevice && device is ControllerDevice) {
        shouldNotify = updateControllerDevice(existingDevice, device)
      } else {
        replaceDiscoveredDevice(existingDevice, device)
      }
    } else {
      discoveredDevices.add(device)
      shouldNotify = true
    }

    if (shouldRemove(device, existingDevice)) {
      if (existingDevice != null) {
        val changed = discoveredDevices.remove(existingDevice)
        if (changed) {
          shouldNotify = true
        }
      }
    }

    // The timeout sweep is written first so the || never skips it; every discovery also prunes
    // stale entries.
    shouldNotify = clearTimedOutDevices() || shouldNotify

    // Single updates publish at once whatever shouldNotify says; bulk callers publish after the
    // whole batch.
    if (!bulk) {
      onDevicesChanged()
    }

    return shouldNotify
  }

  private fun updateControllerDevice(
    existingDevice: ControllerDevice,
    newDevice: ControllerDevice,
  ): Boolean =
    when {
      // A new wired controller replaces the stored object in place and always counts as a change.
      newDevice is WiredControllerDevice -> {
        replaceDiscoveredDevice(existingDevice, newDevice)
        true
      }
      existingDevice is WiredControllerDevice && newDevice is WiredControllerDevice -> {
        existingDevice.discoveryTime = System.currentTimeMillis()
        val nameChanged = existingDevice.hostname != newDevice.hostname
        if (nameChanged) {
          existingDevice.hostname = newDevice.hostname
          true
        } else {
          false
        }
      } else -> {
        // Only the discovery time is refreshed, which keeps the entry from timing out without
        // publishing.
        existingDevice.discoveryTime = System.currentTimeMillis()
        false
      }
    }

  @Synchronized
  private fun replaceDiscoveredDevice(oldDevice: Device, newDevice: Device) {
    // indexOf relies on equals; if the old device is gone, the index is -1 and nothing is written.
    val index = discoveredDevices.indexOf(oldDevice)
    if (index >= 0) {
      discoveredDevices[index] = newDevice
    }
  }

  /**
  Check if the existing entry for [device] should be removed from the device list
  Called after adding [device] to list
   */
  private fun shouldRemove(device: Device, existingDevice: Device?) = false

  /**
  Clears [discoveredDevices] of timed out devices

  @return true if [discoveredDevices] change
   */
  @Synchronized
  private fun clearTimedOutDevices() = clearDevices(timeoutClearPredicate)

  /**
  Clears [discoveredDevices] of devices that satisfies [predicate]

  @return true if [discoveredDevices] change
   */
  @Synchronized
  private fun clearDevices(predicate: Device.() -> Boolean) = discoveredDevices.removeAll(predicate)

  /**
  Sends [discoveredDevices] to [devicesSubject]
   */
  @Synchronized
  private fun onDevicesChanged() {
    // A copy is published so observers never see later changes to the backing list.
    devicesSubject.onNext(discoveredDevices.toMutableList())
  }

  /**
  Clears wired devices from [discoveredDevices] when the network disconnects
   */
  private fun subscribeNetworkStream() {
    // CONNECTED needs no action; the subscription lives until onDestroy disposes
    // lifecycleDisposable.
    networkStreamProvider.provideNetworkStream()
      .subscribeBy(
        onNext = {
          when (it) {
            NetworkState.CONNECTED -> {
            }
            NetworkState.DISCONNECTED -> clearWiredDevices()
          }
        },
        onError = { Timber.w(it,"Network stream failed") }
      )
      .addTo(lifecycleDisposable)
  }
}
