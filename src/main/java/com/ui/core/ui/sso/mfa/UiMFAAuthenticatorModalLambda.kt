/*
 * Renders the authenticator MFA code entry as a modal by giving UiMFAAuthCodeLayout the Modal
 * variant of MFAAuthenticatorVM, the MFA code type and modal set to true.
 */
package com.ui.core.ui.sso.mfa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.ui.core.ui.component.authcode.UiAuthCodeField
import com.ui.core.ui.sso.arch.routing.vm
import com.ui.core.ui.sso.mfa.auth.code.MFAAuthenticatorVM
import com.ui.core.ui.sso.mfa.auth.code.UiMFAAuthCodeLayout

internal object UiMFAAuthenticatorModalLambda {
	@Composable
	operator fun invoke(
		scope  : AnimatedContentScope,
		backEntry : NavBackStackEntry,
	) {
		// The Modal view model class is always paired with modal = true.
		UiMFAAuthCodeLayout(
			vm           = backEntry.vm(MFAAuthenticatorVM.Modal::class.java),
			codeType     = UiAuthCodeField.Type.MFA,
			modal        = true,
		)
	}
}
