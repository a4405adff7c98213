/*
 * Defines the access module's Dagger component. It injects AccessModuleInjector instances and, as
 * a DaggerComponent, exposes shared objects through accessor functions and properties, so code
 * outside field injection can pull them directly. These objects include the RTC engine factory,
 * the remote call manager, Gson, the server holder, preferences, the repository and the scope
 * validator.
 */
package com.ui.access.inject

import com.airbnb.mvrx.MavericksViewModel
import com.google.gson.Gson
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.rtc.RemoteCallManager
import com.ui.access.cmpts.rtc.RtcEngineFactory
import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase
import com.ui.component.inject.DaggerComponent
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.inject.mvrx.AssistedViewModelFactory
import dagger.android.AndroidInjector

interface AccessComponent : AndroidInjector<AccessModuleInjector<AccessComponent>>, DaggerComponent {
    fun rtcEngineFactory(): RtcEngineFactory

    fun remoteCallManager(): RemoteCallManager

    val appPreference: AppPreference

    fun gson(): Gson

    fun serverHolder(): ServerHolder

    val appController: AppController

    /**
     * Maps each Mavericks view model class to its assisted factory, so a view model is created by
     * looking up its own class in this map.
     */
    fun viewModelFactories(): Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>

    fun appToast(): AppToast

    val userProfileManager: UserProfileManager

    val retrofitTerminalsCase: RetrofitTerminalsCase

    val accessRepository: AccessRepository

    val uniFiScopesValidator: UniFiScopesValidator
}
