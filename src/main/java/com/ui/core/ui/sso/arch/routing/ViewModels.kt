package com.ui.core.ui.sso.arch.routing

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.SavedStateRegistryOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import com.ui.core.ui.sso.arch.vm.LocalVmFactoryBuilder

/**
 * The view model of [modelClass] kept by this navigation entry (cleared when the entry leaves the
 * back stack), made by the flow's factory with the entry's arguments as its saved-state defaults.
 */
@Composable
fun <T : ViewModel> NavBackStackEntry.vm(modelClass: Class<T>): T =
    provide(this, this, arguments, modelClass, null)

/**
 * The view model of [modelClass] kept by the current ViewModelStoreOwner (the entry or the host
 * being composed), under [key] if given. [lifecycle] is the lifecycle the screen is shown in.
 */
@Composable
fun <T : ViewModel> vm(modelClass: Class<T>, key: String? = null, lifecycle: Lifecycle): T {
    val storeOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner for ${modelClass.name}" }
    return provide(storeOwner, LocalSavedStateRegistryOwner.current, null, modelClass, key)
}

@Composable
private fun <T : ViewModel> provide(
    storeOwner: ViewModelStoreOwner,
    stateOwner: SavedStateRegistryOwner,
    arguments: Bundle?,
    modelClass: Class<T>,
    key: String?,
): T {
    val build = checkNotNull(LocalVmFactoryBuilder.current) { "No view model factory for ${modelClass.name}" }
    val provider = ViewModelProvider(storeOwner, build(stateOwner, arguments ?: Bundle()))
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}
