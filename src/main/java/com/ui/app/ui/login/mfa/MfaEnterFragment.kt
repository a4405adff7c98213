/*
 * Handles entry of a multi-factor code during login, using the LoginViewModel shared across the
 * activity. When the code view reports a complete code, the code is passed to loginWithMfa. Each
 * state update shows the progress bar while any of three login requests is Loading. A login error
 * turns the input red and sets a flag, and the next text change clears the flag and restores the
 * default background. Back pops this screen and may also dismiss the enclosing bottom sheet.
 */
package com.ui.app.ui.login.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentMfaEnterBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.login.LoginErrorListener
import com.ui.app.ui.login.LoginViewModel
import com.ui.app.ui.login.MfaBottomSheetDialogFragment
import com.privovio.basebusiness.ui.verification.VerificationCodeView
import com.privovio.basebusiness.unifi.LoginErrorState
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import timber.log.Timber

class MfaEnterFragment :
    MvRxFragmentWithBinding<UlpFragmentMfaEnterBinding>(),
    LoginErrorListener {

    /**
     * activityViewModel gives every fragment in the activity the same LoginViewModel, so requests
     * started elsewhere also drive the progress bar here.
     */
    private val viewModel: LoginViewModel by activityViewModel()
    /**
     * Set by onLoginError and cleared on the first text change after it, so the default background
     * is restored once per error.
     */
    private var isLoginError = false

    @Inject
    lateinit var appToast: AppToast

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpFragmentMfaEnterBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: UlpFragmentMfaEnterBinding, savedInstanceState: Bundle?) {
        binding.apply {
            ivBack.setOnClickListener {
                pop()
                dismissParentFragment()
            }
            vCodeView.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
                override fun onComplete(view: View?, content: String?) {
                    // A null code is sent as an empty string rather than skipped.
                    viewModel.loginWithMfa(content ?: "")
                }

                override fun onTextChange(view: View?, content: String?) {
                    if (isLoginError) {
                        isLoginError = false
                        vCodeView.setEtTextBg(R.drawable.verification_et_default_bg)
                    }
                }
            })
        }
    }

    private fun dismissParentFragment() {
        (parentFragment as? MfaBottomSheetDialogFragment)?.apply {
            Timber.d("${this.childFragmentManager.fragments.size}")
            // The sheet is dismissed only when exactly one child fragment is counted. With more,
            // it stays open.
            if (this.childFragmentManager.fragments.size == 1) {
                dismiss()
            }
        }
    }

    override fun invalidate(binding: UlpFragmentMfaEnterBinding) = withState(viewModel) { state ->
        val isLoading =
            state.loginRequest is Loading
                    || state.directLoginRequest is Loading
                    || state.localLoginRequest is Loading
        binding.progressBar.isVisible = isLoading
    }

    override fun onLoginError(state: LoginErrorState) {
        // The invalid-code text appears only for INVALID_2FA, but every error sets the red
        // background.
        binding.tvInvalid.isVisible = state == LoginErrorState.INVALID_2FA
        isLoginError = true
        binding.vCodeView.setEtTextBg(R.drawable.verification_et_error_bg)
    }
}
