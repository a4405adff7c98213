/*
 * Shows MFA code entry for verification by giving UiMFAAuthCodeLayout an MFAVerifyVM from the back
 * stack entry and the MFA code type.
 */
package com.ui.core.ui.sso.mfa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.ui.core.ui.component.authcode.UiAuthCodeField
import com.ui.core.ui.sso.arch.routing.vm
import com.ui.core.ui.sso.mfa.auth.code.MFAVerifyVM
import com.ui.core.ui.sso.mfa.auth.code.UiMFAAuthCodeLayout

internal object UiMFAVerifyAuthCodeLambda {
	@Composable
	operator fun invoke(
		scope  : AnimatedContentScope,
		backEntry : NavBackStackEntry,
	) {
		// Neither modal nor autofillTypes is passed, so both take the layout's defaults.
		UiMFAAuthCodeLayout(
			vm           = backEntry.vm(MFAVerifyVM::class.java),
			codeType     = UiAuthCodeField.Type.MFA,
		)
	}
}
