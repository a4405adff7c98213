/*
 * Shows entry of an SMS MFA code as a modal by combining MFASmsVM.Modal, the MFA code type, modal
 * = true and SmsOtpCode autofill in UiMFAAuthCodeLayout.
 */
package com.ui.core.ui.sso.mfa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.autofill.AutofillType
import androidx.navigation.NavBackStackEntry
import com.ui.core.ui.component.authcode.UiAuthCodeField
import com.ui.core.ui.sso.arch.routing.vm
import com.ui.core.ui.sso.mfa.auth.code.MFASmsVM
import com.ui.core.ui.sso.mfa.auth.code.UiMFAAuthCodeLayout
import kotlinx.collections.immutable.persistentSetOf

internal object UiMFASmsModalLambda {
	@Composable
	operator fun invoke(
		scope  : AnimatedContentScope,
		backEntry : NavBackStackEntry,
	) {
		// Matches UiMFASmsAuthCodeLambda apart from the Modal view model and modal flag, and keeps
		// the autofill hint so the modal can also suggest the SMS code.
		UiMFAAuthCodeLayout(
			vm           = backEntry.vm(MFASmsVM.Modal::class.java),
			codeType     = UiAuthCodeField.Type.MFA,
			modal        = true,
			autofillTypes = persistentSetOf(AutofillType.SmsOtpCode),
		)
	}
}
