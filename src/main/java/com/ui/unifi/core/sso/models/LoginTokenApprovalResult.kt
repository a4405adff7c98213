package com.ui.unifi.core.sso.models

/**
 * Where a sign-in by login token stands once polled: approved on another device (with the token to
 * sign in with), canceled, expired, or failed.
 */
sealed class LoginTokenApprovalResult {
    data class Approved(val token: String) : LoginTokenApprovalResult()
    object Canceled : LoginTokenApprovalResult()
    object Expired : LoginTokenApprovalResult()
    data class Error(val cause: Throwable) : LoginTokenApprovalResult()
}
