/*
 * Renders the trusted device screen from a Fragment. The three parameters reach the view model
 * only through the factory built in the build lambda. The content lambda draws the layout inside a
 * full width surface that uses the theme's background color. The layout receives its view model
 * from vm.
 */
package com.ui.core.ui.sso.trusted

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ui.core.ui.sso.SSOAccountVM
import com.ui.core.ui.sso.arch.routing.vm
import com.ui.core.ui.sso.arch.vm.withVmFactoryProvider
import com.ui.core.ui.sso.passkey.UiPasskeyAddPreferenceManager
import com.ui.core.ui.theme.UiTheme

/**
 * Shows the trusted device screen inside a full width surface. Its [UiTrustedDeviceVM] is created
 * through [UiTrustedDeviceVMFactory].
 */
@Composable
public fun Fragment.UiTrustedDevice(
    sessionVM: SSOAccountVM,
    onStartPasskeyAddFlow: () -> Unit,
    passkeyAddPreferenceManager: UiPasskeyAddPreferenceManager
) {
    // The build lambda hands the saved state registry owner and arguments it receives to the
    // factory, together with this function's three parameters, so every view model that factory
    // creates gets the same session view model, callback and preference manager.
    withVmFactoryProvider(
        owner = this,
        build = { savedStateRegistryOwner, arguments ->
            UiTrustedDeviceVMFactory(
                sessionVM = sessionVM,
                onStartPasskeyAddFlow = onStartPasskeyAddFlow,
                passkeyAddPreferenceManager = passkeyAddPreferenceManager,
                owner = savedStateRegistryOwner,
                defaultArgs = arguments
            )
        },
        content = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = UiTheme.colors.surface.background
            ) {
                // The view model is requested by class with a null key and the current lifecycle;
                // the factory accepts only UiTrustedDeviceVM or one of its supertypes.
                UiTrustedDeviceLayout(
                    vm(UiTrustedDeviceVM::class.java, null, LocalLifecycleOwner.current.lifecycle)
                )
            }
        }
    )
}
