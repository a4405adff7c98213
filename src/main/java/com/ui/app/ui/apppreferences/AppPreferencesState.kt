/*
 * Immutable MvRx screen state with three preference switches and update, a flag that is flipped so
 * each keystore result yields a new state value.
 */
package com.ui.app.ui.apppreferences

import com.airbnb.mvrx.MvRxState

data class AppPreferencesState(
    val keystoreEnabled: Boolean = false,
    val locationThumbnailEnable: Boolean = false,
    val doorbellVoipEnable: Boolean = false,
    val update: Boolean = false
) : MvRxState
