/*
 * Implements UiMFAAuthCodeVM with constant state, for showing the auth-code layout outside a real
 * flow. Each property is a MutableStateFlow that is seeded once and never updated, the event
 * stream is empty, and every handler ignores its input. A layout bound to this view model
 * therefore shows one frozen screen whatever the user does.
 */
package com.ui.core.ui.sso.mfa.auth.code

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.mfa.common.UiMFAMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

internal class PreviewAuthCodeVM : UiMFAAuthCodeVM {

    /**
     * Starts as true, so the progress state is always shown.
     */
    override val progressVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override val toolbarTitle: MutableStateFlow<CommonString> = MutableStateFlow(CommonString.Res(R.string.ui_sso_mfa_type_email))
    override val header: MutableStateFlow<CommonString> = MutableStateFlow(CommonString.Res(R.string.ui_sso_mfa_code_title_email))
    override val subheader: MutableStateFlow<CommonString> = MutableStateFlow(CommonString.Res(R.string.ui_sso_mfa_code_subtitle_email_format))
    override val codeHeader: MutableStateFlow<CommonString> = MutableStateFlow(CommonString.Res(R.string.ui_sso_mfa_code_header))
    override val btnCodeResendLabel: MutableStateFlow<CommonString> = MutableStateFlow(CommonString.Res(R.string.ui_sso_mfa_code_btn_resend))
    /**
     * With enabled false and available true, the resend button is shown but stays disabled.
     */
    override val btnCodeResendEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val btnCodeResendAvailable: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override val code: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Preset with the invalid-code message, so the error state appears without any input.
     */
    override val codeError: MutableStateFlow<CommonString> = MutableStateFlow(CommonString.Res(R.string.ui_sso_mfa_code_error_invalid))

    override val btnAuthMethodsAvailable: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Exposed as a read-only StateFlow, and the title and subtitle use the same string resource.
     */
    override val verifyBanner: StateFlow<UiMFAMethod> = MutableStateFlow(
        value = UiMFAMethod(
            name = "",
            icon = CommonIcon.Res(com.ui.core.ui.sso.R.drawable.img_app_icon_verify),
            primary = false,
            title = CommonString.Res(com.ui.core.ui.sso.R.string.ui_sso_ui_verify_app_name),
            subtitle = CommonString.Res(com.ui.core.ui.sso.R.string.ui_sso_ui_verify_app_name)
        )
    )

    /**
     * Completes at once with no events, so collectors have nothing to handle.
     */
    override val events: Flow<UiMFAAuthCodeVM.Event> = emptyFlow()

    /**
     * The input is dropped, so code keeps its initial value.
     */
    override fun onAuthCodeChanged(code: String) {}

    override suspend fun onToolbarNavigationClicked() {}
    override suspend fun onResendClicked() {}
    override suspend fun onAnotherMethodClicked() {}
    override suspend fun onVerifyBannerClicked() {}
    override suspend fun onSubmitClicked() {}
}
