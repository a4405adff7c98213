/*
 * Runtime exception raised when two-factor auth is required, optionally carrying the 2FA response
 * and a cause.
 */
package com.privovio.basebusiness.data

import com.ui.unifi.core.sso.models.TwoFaRequiredResponse

class TwoFactorAuthException(
    cause: Throwable? = null,
    val response: TwoFaRequiredResponse? = null,
) : RuntimeException("Two factor auth required!", cause)
