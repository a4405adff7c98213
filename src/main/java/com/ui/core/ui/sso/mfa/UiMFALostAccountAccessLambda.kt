/*
 * Shows the lost-account-access screen by giving LostAccountAccessLayout a LostAccountAccessVM
 * obtained through vm.
 */
package com.ui.core.ui.sso.mfa

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.ui.core.ui.sso.arch.routing.vm
import com.ui.core.ui.sso.mfa.accesslost.LostAccountAccessLayout
import com.ui.core.ui.sso.mfa.accesslost.LostAccountAccessVM

internal object UiMFALostAccountAccessLambda {
	@Composable
	operator fun invoke(
		it : NavHostController,
	) {
		// The view model is looked up with a null second argument and the lifecycle of the current
		// LocalLifecycleOwner, not through a back stack entry.
		LostAccountAccessLayout(
			vm = vm(LostAccountAccessVM::class.java, null, LocalLifecycleOwner.current.lifecycle),
		)
	}
}
