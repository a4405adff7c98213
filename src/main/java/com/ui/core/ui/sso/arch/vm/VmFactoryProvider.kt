package com.ui.core.ui.sso.arch.vm

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Builds the view model factory of a screen for the owner of its saved state and the default
 * arguments of its SavedStateHandle.
 */
typealias VmFactoryBuilder = (owner: SavedStateRegistryOwner, defaultArgs: Bundle) -> ViewModelProvider.Factory

/** The factory builder of the flow being composed; [withVmFactoryProvider] sets it. */
val LocalVmFactoryBuilder = staticCompositionLocalOf<VmFactoryBuilder?> { null }

/**
 * Composes [content] with [build] as the factory builder its view models are made with (see
 * com.ui.core.ui.sso.arch.routing.vm); [owner] is the flow's host.
 */
@Composable
fun withVmFactoryProvider(
    owner: SavedStateRegistryOwner,
    build: VmFactoryBuilder,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalVmFactoryBuilder provides build, content = content)
}
