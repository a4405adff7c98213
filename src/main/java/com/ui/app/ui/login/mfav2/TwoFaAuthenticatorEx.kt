/*
 * Maps each TwoFaAuthenticator variant to its display pieces: a string resource for the title, a
 * drawable for the icon and a plain string for the subtitle. The three mappings are separate when
 * expressions with no else branch, so a new variant has to be added to each one before the code
 * compiles.
 */
package com.ui.app.ui.login.mfav2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ui.access.app.R
import com.ui.unifi.core.sso.models.TwoFaAuthenticator

/**
 * Unknown and WebAuthn share the generic_empty string rather than having a title of their own.
 */
@StringRes
fun TwoFaAuthenticator.determineTitle(): Int = when (this) {
    is TwoFaAuthenticator.Email -> R.string.mfa_email_title
    is TwoFaAuthenticator.Push -> R.string.ui_verify_title
    is TwoFaAuthenticator.Sms -> R.string.mfa_sms_title
    is TwoFaAuthenticator.Totp -> R.string.mfa_otp_title
    is TwoFaAuthenticator.Unknown, is TwoFaAuthenticator.WebAuthn -> R.string.generic_empty
    is TwoFaAuthenticator.Backup -> R.string.mfa_backup_title
}

/**
 * Only Email, Push and Sms get distinct icons, while Totp, Unknown, WebAuthn and Backup all reuse
 * the OTP drawable.
 */
@DrawableRes
fun TwoFaAuthenticator.determineIcon(): Int = when (this) {
    is TwoFaAuthenticator.Email -> R.drawable.ic_authenticator_email
    is TwoFaAuthenticator.Push -> R.drawable.ic_verify_app
    is TwoFaAuthenticator.Sms -> R.drawable.ic_authenticator_sms
    is TwoFaAuthenticator.Totp -> R.drawable.ic_authenticator_otp
    is TwoFaAuthenticator.Unknown, is TwoFaAuthenticator.WebAuthn -> R.drawable.ic_authenticator_otp
    is TwoFaAuthenticator.Backup -> R.drawable.ic_authenticator_otp
}

/**
 * The subtitle is read from the variant's own field: email for Email, phoneNumber for Sms, name
 * for Push and Totp, and an empty string for Unknown, WebAuthn and Backup.
 */
fun TwoFaAuthenticator.determineSubtitle(): String = when (this) {
    is TwoFaAuthenticator.Email -> email
    is TwoFaAuthenticator.Push -> name
    is TwoFaAuthenticator.Sms -> phoneNumber
    is TwoFaAuthenticator.Totp -> name
    is TwoFaAuthenticator.Unknown, is TwoFaAuthenticator.WebAuthn -> ""
    is TwoFaAuthenticator.Backup -> ""
}
