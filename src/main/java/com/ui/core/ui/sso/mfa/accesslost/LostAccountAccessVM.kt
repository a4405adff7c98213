/*
 * Declares the three suspend click handlers that the lost-access layout launches.
 */
package com.ui.core.ui.sso.mfa.accesslost

import com.ui.core.ui.sso.arch.vm.UiViewModel

abstract class LostAccountAccessVM : UiViewModel() {
    abstract suspend fun onToolbarNavigationClicked()

    abstract suspend fun onCancelClicked()

    abstract suspend fun onCreateAccountClicked()
}
