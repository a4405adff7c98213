/*
 * Holds the async results of the enable and link requests, the built link, and the click and
 * loading flags, all defaulting to a fresh screen.
 */
package com.ui.app.ui.main.identity.welcome

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class WelcomeStandardViewState(
    val enableStandardRequest: Async<Any> = Uninitialized,
    val userLinkRequest: Async<Any> = Uninitialized,
    val userLink: String? = null,
    val isOpenStandardClicked: Boolean = false,
    val showLinkLoading: Boolean = false,
    val update: Boolean = false
) : MvRxState
