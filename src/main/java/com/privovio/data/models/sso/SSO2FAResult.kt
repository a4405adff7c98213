/*
 * Wraps a single optional details string, which may be null.
 */
package com.privovio.data.models.sso

data class SSO2FAResult(val details: String?)
