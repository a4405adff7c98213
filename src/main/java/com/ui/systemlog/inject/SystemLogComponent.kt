/*
 * Exposes the system-log module's dependencies to callers: view-model factories keyed by
 * view-model class, plus a repository and a preference object.
 */
package com.ui.systemlog.inject

import com.airbnb.mvrx.MavericksViewModel
import com.ui.component.inject.DaggerComponent
import com.ui.systemlog.api.SystemLogRepository
import com.privovio.basebusiness.inject.AccessModuleInjector
import com.privovio.basebusiness.preference.SystemLogPreference
import com.privovio.library.inject.mvrx.AssistedViewModelFactory
import dagger.android.AndroidInjector

interface SystemLogComponent: AndroidInjector<AccessModuleInjector<SystemLogComponent>>, DaggerComponent {
    fun viewModelFactories(): Map<Class<out MavericksViewModel<*>>, @JvmSuppressWildcards AssistedViewModelFactory<*, *>>
    val systemLogRepository: SystemLogRepository
    val systemLogPreference: SystemLogPreference

}
