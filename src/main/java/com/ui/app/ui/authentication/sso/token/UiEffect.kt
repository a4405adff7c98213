/*
 * One-shot actions the view model asks its screen to perform.
 */
package com.ui.app.ui.authentication.sso.token

sealed class UiEffect {
    data object OpenSSOAuth : UiEffect()
    data object Close : UiEffect()
}
