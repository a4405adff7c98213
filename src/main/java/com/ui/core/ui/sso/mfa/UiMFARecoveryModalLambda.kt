/*
 * Shows recovery code entry as a modal by giving UiMFAAuthCodeLayout the Modal variant of
 * MFARecoveryVM, the RECOVERY code type and modal set to true.
 */
package com.ui.core.ui.sso.mfa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.ui.core.ui.component.authcode.UiAuthCodeField
import com.ui.core.ui.sso.arch.routing.vm
import com.ui.core.ui.sso.mfa.auth.code.MFARecoveryVM
import com.ui.core.ui.sso.mfa.auth.code.UiMFAAuthCodeLayout

internal object UiMFARecoveryModalLambda {
	@Composable
	operator fun invoke(
		scope  : AnimatedContentScope,
		backEntry : NavBackStackEntry,
	) {
		// Uses the same code type as UiMFARecoveryAuthCodeLambda; only the view model class and
		// the modal flag differ.
		UiMFAAuthCodeLayout(
			vm           = backEntry.vm(MFARecoveryVM.Modal::class.java),
			codeType     = UiAuthCodeField.Type.RECOVERY,
			modal        = true,
		)
	}
}
