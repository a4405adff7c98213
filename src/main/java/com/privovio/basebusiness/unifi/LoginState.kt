/*
 * Lists the three login states: local login, SSO login or logged out.
 */
package com.privovio.basebusiness.unifi

enum class  LoginState {
    LOGGED_IN_LOCAL,
    LOGGED_IN_SSO,
    LOGGED_OUT
}
