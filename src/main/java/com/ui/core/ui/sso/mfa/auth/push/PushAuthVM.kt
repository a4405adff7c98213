package com.ui.core.ui.sso.mfa.auth.push

import com.ui.core.ui.sso.mfa.auth.MFAAuthVM
import kotlinx.coroutines.flow.StateFlow

/** The push step: waits until the account's other device approves the sign-in. */
interface PushAuthVM : MFAAuthVM {

    enum class LayoutType { AUTH, DENIED }

    val layoutType: StateFlow<LayoutType>

    suspend fun onEnterCodeManuallyClicked()
}
