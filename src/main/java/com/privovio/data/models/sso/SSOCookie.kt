/*
 * Wraps a single optional cookie value that may be null.
 */
package com.privovio.data.models.sso

data class SSOCookie(val value: String?)
