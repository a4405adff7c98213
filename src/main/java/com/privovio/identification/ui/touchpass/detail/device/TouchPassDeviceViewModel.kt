/*
 * Sends a status change for the shown device's pass bundle and tracks the request in state. Each
 * call reads the state, wraps the bundle id and status name in a one-item ApplePass, runs the
 * repository update through doOnIO, and stores each Async step in changeRequest.
 */
package com.privovio.identification.ui.touchpass.detail.device

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassBundles
import com.privovio.data.models.user.ApplePassDeviceStatus
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class TouchPassDeviceViewModel(
  state: TouchPassDeviceState,
  private val context: Context,
  private val identificationRepository: IdentificationRepository
):MvRxViewModel<TouchPassDeviceState>(state){
  /**
   * Lets MvRx build this view model with the context and repository supplied by the identification
   * component's view model factories.
   */
  companion object: DaggerMvRxViewModelFactory<TouchPassDeviceViewModel, TouchPassDeviceState>(
    TouchPassDeviceViewModel::class.java,
    { (IdentificationInjector.getComponent(it) as IdentificationComponent).viewModelFactories() }
  )

  /**
   * 更新device状态
   *只能使用[ApplePassDeviceStatus] 中的状态，且新状态对应的是当前的device
   */
  fun editApplePassDeviceStatus(status: ApplePassDeviceStatus) = withState { state ->
    if (state.changeRequest is Loading) return@withState
    // Only the bundle id and the new status name are set; the enum name is sent as a string.
    val applePass = ApplePass(listOf(
      ApplePassBundles(
        bundle_id = state.applePassDevice.bundle_id,
        bundle_status = status.name
      )
    ))
    val observable = BusinessUtilsK.doOnIO(identificationRepository.updateApplePassDetail(state.wallerNfcId,applePass))
    observable.errorCheck().execute {
      copy(changeRequest = it)
    }
  }
}
