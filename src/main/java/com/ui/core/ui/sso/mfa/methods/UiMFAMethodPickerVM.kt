package com.ui.core.ui.sso.mfa.methods

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.SSOActivitySession
import com.ui.core.ui.sso.arch.vm.UiViewModel
import com.ui.core.ui.sso.login.destination
import com.ui.core.ui.sso.mfa.MFARoutingDestination
import com.ui.core.ui.sso.mfa.UiMFAController
import com.ui.core.ui.sso.mfa.common.UiMFAMethod
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The list of the account's other second steps, shown in the methods sheet. */
abstract class UiMFAMethodPickerVM : UiViewModel() {
    abstract val header: StateFlow<CommonString>
    abstract val subheader: StateFlow<CommonString>
    abstract val methods: StateFlow<List<UiMFAMethod>>
    abstract val btnRecoveryAvailable: StateFlow<Boolean>
    abstract val btnRecoveryCodeLabel: StateFlow<CommonString>
    abstract val btnLostAllMethodsLabel: StateFlow<CommonString>
    abstract val btnLostAllMethodsEnabled: StateFlow<Boolean>

    abstract suspend fun onToolbarNavigationClicked()
    abstract suspend fun onMethodClicked(id: String)
    abstract suspend fun onRecoveryCodeClicked()
    abstract suspend fun onLostAccessToAllMethodsClicked()
}

/**
 * Lists the code steps of the session's sign-in (the recovery code has its own button); a pick
 * closes the sheet and opens that step's screen.
 */
internal class UiMFAMethodPickerVMImpl(
    private val session: SSOActivitySession,
    private val activityController: UiMFAController,
) : UiMFAMethodPickerVM() {

    private val authenticators: List<TwoFaAuthenticator> = session.mfaParams?.authenticators.orEmpty()

    override val header = MutableStateFlow<CommonString>(CommonString.Res(R.string.ui_sso_mfa_method_picker_title))
    override val subheader = MutableStateFlow<CommonString>(CommonString.Res(R.string.ui_sso_mfa_method_picker_subtitle))
    override val methods = MutableStateFlow(
        authenticators.filter { it !is TwoFaAuthenticator.Backup && it.destination() != null }.map { it.toMethod() }
    )
    override val btnRecoveryAvailable = MutableStateFlow(authenticators.any { it is TwoFaAuthenticator.Backup })
    override val btnRecoveryCodeLabel = MutableStateFlow<CommonString>(CommonString.Res(R.string.ui_sso_mfa_method_picker_btn_recovery_code))
    override val btnLostAllMethodsLabel = MutableStateFlow<CommonString>(CommonString.Res(R.string.ui_sso_mfa_method_picker_btn_lost_access))
    override val btnLostAllMethodsEnabled = MutableStateFlow(true)

    override suspend fun onToolbarNavigationClicked() {
        activityController.emit(UiMFAController.Event.MethodsBottomSheet.Collapse)
    }

    override suspend fun onMethodClicked(id: String) {
        authenticators.firstOrNull { it.id == id }?.destination()?.let(::show)
    }

    override suspend fun onRecoveryCodeClicked() {
        show(MFARoutingDestination.Recovery)
    }

    override suspend fun onLostAccessToAllMethodsClicked() {
        activityController.emit(UiMFAController.Event.LostAccessBottomSheet.Expand)
    }

    private fun show(destination: MFARoutingDestination) {
        activityController.emit(UiMFAController.Event.MethodsBottomSheet.Collapse)
        session.emit(SSOActivitySession.Event.ShowMfa(destination))
    }

    private fun TwoFaAuthenticator.toMethod(): UiMFAMethod = when (this) {
        is TwoFaAuthenticator.Email -> UiMFAMethod(id, CommonIcon.Res(R.drawable.ic_mfa_email), true,
            CommonString.Res(R.string.ui_sso_mfa_type_email), CommonString.Str(email))
        is TwoFaAuthenticator.Sms -> UiMFAMethod(id, CommonIcon.Res(R.drawable.ic_mfa_sms), true,
            CommonString.Res(R.string.ui_sso_mfa_type_sms), CommonString.Str(phoneNumber))
        is TwoFaAuthenticator.Totp -> UiMFAMethod(id, CommonIcon.Res(R.drawable.ic_mfa_authenticator), true,
            CommonString.Res(R.string.ui_sso_mfa_type_authenticator), CommonString.Str(name))
        else -> UiMFAMethod(id, CommonIcon.Res(R.drawable.ic_mfa_authenticator), true, CommonString.Str(id), CommonString.Str(""))
    }
}
