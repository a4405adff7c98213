/*
 * Shows entry of an MFA code sent by SMS by giving UiMFAAuthCodeLayout an MFASmsVM from the back
 * stack entry, the MFA code type and an autofill hint.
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

internal object UiMFASmsAuthCodeLambda {
	@Composable
	operator fun invoke(
		scope  : AnimatedContentScope,
		backEntry : NavBackStackEntry,
	) {
		// The single SmsOtpCode autofill type lets Compose autofill suggest a one-time code
		// received by SMS, while modal keeps the layout's default.
		UiMFAAuthCodeLayout(
			vm           = backEntry.vm(MFASmsVM::class.java),
			codeType     = UiAuthCodeField.Type.MFA,
			autofillTypes = persistentSetOf(AutofillType.SmsOtpCode),
		)
	}
}
