package com.privovio.basebusiness.data

/**
 * Login errors.
 */
sealed class LoginError(
    message: String?,
    cause: Throwable?
) : Exception(message, cause) {
    /**
     * Network disconnected
     */
    class Connection(message: String? = null, cause: Throwable? = null): LoginError(message,
        cause)

    /**
     * Thread not found
     */
    class Thread(message: String? = null, cause: Throwable? = null): LoginError(message, cause)

    /**
     * Invalid TLS certificate
     */
    class TLS(message: String? = null, cause: Throwable? = null): LoginError(message, cause)

    /**
     * TLS invalid peer
     */
    class TLSInvalidPeer(message: String? = null, cause: Throwable? = null): LoginError(message,
        cause)

    /**
     * Host name verification failed
     */
    class TLSInvalidHostname(message: String? = null, cause: Throwable? = null): LoginError(message,
        cause)

    /**
     * TLS certificate is invalid
     */
    class TLSInvalidCertificate(message: String? = null, cause: Throwable? = null): LoginError(message,
        cause)

    /**
     *  Failed to verify unknown TLS certificate
     */
    class TLSUnknownCertificate(
        message: String? = null,
        cause: Throwable? = null
    ): LoginError(message, cause)

    /**
     * Abnormal login error
     */
    class Parsing(message: String? = null, cause: Throwable? = null): LoginError(message, cause)

    /**
     * The login interface returns other error exceptions that are not described in the document
     */
    class Other(message: String? = null, cause: Throwable? = null): LoginError(message, cause)

    /**
     *   request parameter validation
     */
    class InvalidInput(message: String? = null, cause: Throwable? = null): LoginError(message,
        cause)

    /**
     * State-specific issues (e.g. cookie expired while trying to query it)
     */
    class BadRequest(message: String? = null, cause: Throwable? = null):
        LoginError(message, cause)

    /**
     * Resource not found (e.g. wrong host or invalid path)
     */
    class NotFound(message: String? = null, cause: Throwable? = null): LoginError(message,
        cause)

    /**
     * You have exceeded the maximum number of attempts within a specified time frame. Please try again later.
     */
    class Forbidden(message: String? = null, cause: Throwable? = null): LoginError(message, cause)

    /**
     * Two factor authentication is required for this account to continue
     */
    class Needed2FA(message: String? = null, cause: Throwable? = null): LoginError(message,
        cause)

    /**
     * Enter the wrong token issue but the pattern will be cancelled after that
     */
    class Forbidden2FA(message: String? = null, cause: Throwable? = null): LoginError(message, cause)

    /**
     *  The validity period has expired because the user has not operated for a long time
     */
    class ForbiddenSignExpired(message: String? = null, cause: Throwable? = null): LoginError(message,
        cause)

    /**
     *  Unifi Account login do two factor login
     */
    class TwoFaRequire(message: String? = null, cause: TwoFactorAuthException? = null): LoginError(message, cause)


    /**
     * Unifi Account login approval has been denied Login failed
     */
    class MfaPushLoginApprovalDenied(message: String? = null, cause: Throwable? = null): LoginError(message, cause)

    /**
     * Exception shared between the app and the shared module
     */
    class SharedAuthException(message: String?) : Throwable(message)

    /**
     *  The sso token login failed
     */
    class SsoTokenAuthError(message: String? = "SsoTokenAuthError") : Throwable(message)
}
