/*
 * Shows recovery code entry by giving UiMFAAuthCodeLayout an MFARecoveryVM looked up from the back
 * stack entry and the RECOVERY code type.
 */
package com.ui.core.ui.sso.mfa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.ui.core.ui.component.authcode.UiAuthCodeField
import com.ui.core.ui.sso.arch.routing.vm
import com.ui.core.ui.sso.mfa.auth.code.MFARecoveryVM
import com.ui.core.ui.sso.mfa.auth.code.UiMFAAuthCodeLayout

internal object UiMFARecoveryAuthCodeLambda {
	@Composable
	operator fun invoke(
		scope  : AnimatedContentScope,
		backEntry : NavBackStackEntry,
	) {
		// Modal is not passed, so the layout's default applies; UiMFARecoveryModalLambda differs
		// only by its view model class and modal flag.
		UiMFAAuthCodeLayout(
			vm           = backEntry.vm(MFARecoveryVM::class.java),
			codeType     = UiAuthCodeField.Type.RECOVERY,
		)
	}
}
