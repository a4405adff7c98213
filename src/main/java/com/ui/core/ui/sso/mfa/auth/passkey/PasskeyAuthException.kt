/*
 * Wraps a passkey sign-in failure with a message and always keeps the underlying cause.
 */
package com.ui.core.ui.sso.mfa.auth.passkey

internal class PasskeyAuthException(
  message: String,
  cause: Throwable,
) : Exception(message, cause)
