/*
 * Maps each TwoFaAuthenticator kind to its screen title string; WebAuthn and Unknown get an empty
 * title.
 */
package com.privovio.basebusiness.mfa

import androidx.annotation.StringRes
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.R

/**
 * The when is exhaustive, so a new TwoFaAuthenticator subtype won't compile until it is mapped
 * here.
 */
@StringRes
fun TwoFaAuthenticator.determineTitle() = when (this) {
    is TwoFaAuthenticator.Push -> R.string.ui_verify_title
    is TwoFaAuthenticator.Email -> R.string.mfa_email_title
    is TwoFaAuthenticator.Sms -> R.string.mfa_sms_title
    is TwoFaAuthenticator.Totp -> R.string.mfa_otp_title
    is TwoFaAuthenticator.Backup -> R.string.mfa_backup_title
    is TwoFaAuthenticator.WebAuthn, is TwoFaAuthenticator.Unknown -> R.string.generic_empty
}
