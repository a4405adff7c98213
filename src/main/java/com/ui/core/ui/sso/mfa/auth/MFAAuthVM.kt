/*
 * Defines the view model contract for an MFA screen, exposing button and progress state as
 * StateFlows and click handlers as suspend functions.
 */
package com.ui.core.ui.sso.mfa.auth

import com.ui.core.ui.common.CommonString
import kotlinx.coroutines.flow.StateFlow

interface MFAAuthVM {
    val btnCodeResendAvailable: StateFlow<Boolean>
    val btnCodeResendEnabled: StateFlow<Boolean>
    val btnCodeResendLabel: StateFlow<CommonString>
    val btnAuthMethodsAvailable: StateFlow<Boolean>
    val progressVisible: StateFlow<Boolean>
    /**
     * Because these handlers suspend, callers must invoke them from a coroutine.
     */
    suspend fun onAnotherMethodClicked()
    suspend fun onResendClicked()
    suspend fun onToolbarNavigationClicked()
}
