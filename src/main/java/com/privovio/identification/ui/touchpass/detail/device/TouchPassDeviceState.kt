/*
 * Screen state for one device's pass bundle, with the pending status-change request starting as
 * Uninitialized.
 */
package com.privovio.identification.ui.touchpass.detail.device

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.user.ApplePassBundles

data class TouchPassDeviceState(
  val wallerNfcId:String,
  val deviceName:String,
  val applePassDevice: ApplePassBundles,
  val changeRequest: Async<Any> = Uninitialized
): MvRxState {
  /**
   * Builds the initial state from navigation arguments; changeRequest keeps its Uninitialized
   * default.
   */
  constructor(args: TouchPassDeviceArgs): this(args.wallerNfcId,args.deviceName,args.applePassDevice)
}
