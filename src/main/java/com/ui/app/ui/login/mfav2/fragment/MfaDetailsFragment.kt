/*
 * Shows one step of the multi-factor login for the shared LoginViewModel's current authenticator.
 * A Push authenticator shows a waiting image unless the fragment was opened in manual-entry mode;
 * every other case shows a code input field. A change of curAuthenticator runs
 * refreshAuthenticatorView, which picks texts, button state and input type through the determine
 * functions and hands them to the injected input and action helpers. invalidate separately
 * switches those helpers and the progress bar into a loading mode while any login or resend
 * request is in flight. Each refresh attaches the helpers to the current binding again, and
 * onDestroyView detaches them.
 */
package com.ui.app.ui.login.mfav2.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentMfaDetailBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.login.LoginErrorListener
import com.ui.app.ui.login.LoginState
import com.ui.app.ui.login.LoginViewModel
import com.ui.app.ui.login.MfaBottomSheetDialogFragment
import com.ui.app.ui.login.mfav2.Subtitle
import com.ui.app.ui.login.mfav2.helpers.MfaActionsHelper
import com.ui.app.ui.login.mfav2.helpers.MfaInputHelper
import com.ui.app.ui.login.mfav2.sheet.MfaBottomSheet
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.unifi.LoginErrorState
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * The MFA-details fragment extending MvRxFragmentWithBinding
 */
class MfaDetailsFragment : MvRxFragmentWithBinding<UlpFragmentMfaDetailBinding>(), LoginErrorListener {
    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var mfaActionsHelper: MfaActionsHelper

    @Inject
    lateinit var mfaInputHelper: MfaInputHelper

    private val viewModel: LoginViewModel by activityViewModel()
    /**
     * One sheet instance is reused for every "use another" tap, and onLoginError sends errors to
     * it while it is visible.
     */
    private val sheet: MfaBottomSheet by lazy { MfaBottomSheet() }
    /**
     * Lives on the fragment, not the view, so it stays true across view recreation and makes
     * onViewCreated redraw at once.
     */
    private var hasInitAuthenticator = false

    /**
     * Read from the arguments written by create once, on first use; false when the fragment has no
     * arguments.
     */
    private val enterManually: Boolean by lazy {
        arguments?.getBoolean("push_enter_manually", false) ?: false
    }

    private val isOtherAuthenticator: Boolean by lazy {
        arguments?.getBoolean("is_other_authenticator", false) ?: false
    }

    /**
     * 10 seconds, that is 10,000 ms, added to the resend timestamp unless verification was denied.
     */
    private val RESEND_DELAY = TimeUnit.SECONDS.toMillis(10)

    override fun initInjector() = UlpInjector.inject(this)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = UlpFragmentMfaDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: UlpFragmentMfaDetailBinding, savedInstanceState: Bundle?) {
        binding.tvCancel.apply {
            isVisible = !enterManually
            setOnClickListener {
                pop()
                dismissParentFragment()
            }
        }

        binding.ivBack.apply {
            isVisible = enterManually
            setOnClickListener {
                pop()
                dismissParentFragment()
            }
        }

        binding.tvTitle.apply {
            isVisible = enterManually
        }

        // The subscription ends with its view. A recreated view subscribes again, but uniqueOnly does
        // not redeliver an unchanged authenticator, so it is redrawn from the current state first.
        if (hasInitAuthenticator) {
            withState(viewModel) { state ->
                val isDefaultAuthenticator = state.curAuthenticator?.id == state.defaultAuthenticator?.id
                // Ids are compared with ==, so when both authenticators are null this is true, but
                // the refresh then changes nothing because it needs a current authenticator.
                if ((isOtherAuthenticator || isDefaultAuthenticator)) refreshAuthenticatorView()
            }
        }

        // Runs on the first value and then only when curAuthenticator changes, setting the flag
        // that later view recreations check.
        viewModel.selectSubscribe(LoginState::curAuthenticator, uniqueOnly()) { authenticator ->
            hasInitAuthenticator = true
            withState(viewModel) { state ->
                val isDefaultAuthenticator = state.curAuthenticator?.id == state.defaultAuthenticator?.id
                if ((isOtherAuthenticator || isDefaultAuthenticator)) refreshAuthenticatorView()
            }
        }
    }

    private fun dismissParentFragment() {
        if(parentFragment is MfaBottomSheetDialogFragment){
            var mfaBottomSheet = parentFragment as MfaBottomSheetDialogFragment
            Timber.d(mfaBottomSheet.childFragmentManager.fragments.size.toString())
            // Closes the dialog only when its child manager holds exactly one fragment.
            if(mfaBottomSheet.childFragmentManager.fragments.size == 1)
                mfaBottomSheet.dismiss()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Called each time the fragment becomes visible, passing whether it is in manual-entry
        // mode.
        viewModel.pollMfaLogin(enterManually)
    }

    /**
     * Any one of the four requests in Loading puts the helper and progress bar into loading mode;
     * otherwise both are cleared.
     */
    override fun invalidate(binding: UlpFragmentMfaDetailBinding) = withState(viewModel) { state ->
        if ((state.reSendCodeRequest is Loading<*>) || (state.loginRequest is Loading<*>) ||
            (state.directLoginRequest is Loading<*>) || (state.localLoginRequest is Loading<*>)) {
            // A resend in flight also redraws the authenticator view, which rebuilds the button
            // state with a new resend timestamp.
            if (state.reSendCodeRequest is Loading<*>) refreshAuthenticatorView()
            mfaInputHelper.handleLoading(true)
            requireBinding().mfaProgressBar.isVisible = true
        } else {
            mfaInputHelper.handleLoading(false)
            requireBinding().mfaProgressBar.isVisible = false
        }
    }

    override fun onLoginError(state: LoginErrorState) {
        withState(viewModel) { viewState ->
            if (sheet.isVisible) {
                sheet.handleLoginError(state)
                return@withState
            }

            // Redraws with the denied title, subtitle and image, and with no resend delay.
            if (state == LoginErrorState.MFA_PUSH_LOGIN_APPROVAL_DENIED) showVerifyDenied()

            if (state == LoginErrorState.INVALID_2FA) {
                // A backup code gets its own error text; every other authenticator type gets the
                // token error.
                val messageId = when (viewState.curAuthenticator) {
                    is TwoFaAuthenticator.Backup -> R.string.mfa_code_error
                    else -> R.string.mfa_token_error
                }

                mfaInputHelper.handleError(messageId)
            }
        }
    }

    /**
     * Reads the current state each time; with no current authenticator nothing on screen is
     * changed.
     */
    private fun refreshAuthenticatorView(isVerifyDenied: Boolean = false) = withState(viewModel) { state ->
        val authenticator = state.curAuthenticator
        val isDefaultAuthenticator = state.curAuthenticator?.id == state.defaultAuthenticator?.id
        val showOtherAuthenticators = state.otherAuthenticators.isNotEmpty()

        authenticator?.let {
            // Attaches both helpers again with this authenticator's id before their state is set.
            initCallback(it)
            val screenTitle = determineScreenTitle(it, isVerifyDenied)
            val screenSubtitle = determineScreenSubtitle(it, isVerifyDenied)
            val buttonState = determineButtonState(it, isDefaultAuthenticator, showOtherAuthenticators, isVerifyDenied)
            val inputType = determineInputType(it)

            updateToolbarLayout(isDefaultAuthenticator)
            updateScreenTexts(screenTitle, screenSubtitle)
            mfaActionsHelper.setState(buttonState)
            // Always hides the bar; invalidate shows it again while a request is loading.
            updateProgressBar()
            updateViewVisibility(it, isVerifyDenied, inputType)
        }
    }

    private fun initCallback(authenticator: TwoFaAuthenticator) {
        mfaInputHelper.attach(requireBinding().mfaInputField, object : MfaInputHelper.Callback {
            override fun onTokenEntered(token: String, authenticatorId: String) {
                // The authenticatorId passed back is not used; only the token goes to the view
                // model.
                viewModel.loginWithMfa(token)
            }
        }, authenticator.id)

        mfaActionsHelper.attach(requireBinding().mfaActions, object : MfaActionsHelper.Callback {
            override fun openVerifyApp() {
                context?.let {
                    AppUtils.openApp(
                        it,
                        "com.ui.uid.authenticator",
                        "https://play.google.com/store/apps/details?id=com.ui.uid.authenticator"
                    )
                }
            }

            override fun onResendClicked(authenticatorId: String) {
                viewModel.reSendCode()
            }

            override fun onUseAnotherClicked() {
                sheet.show(childFragmentManager, "tag.mfa_sheet")
            }

            override fun onEnterManuallyClicked() {
                // Inside a MfaBottomSheet the new page is marked as another authenticator, inside
                // the dialog it is not, and anywhere else a standalone fragment is started with
                // both flags false.
                when (val p = parentFragment)
                {
                    is MfaBottomSheet -> p.openFragment(create(pushEnterManually = true, isOtherAuthenticator = true))
                    is MfaBottomSheetDialogFragment -> p.openFragment(create(pushEnterManually = true, isOtherAuthenticator = false))
                    else -> start(create(pushEnterManually = true))
                }
            }

        }, authenticator.id)
    }

    companion object {
        /**
         * Stores both flags under the keys that the lazy properties read back.
         */
        fun create(
            pushEnterManually: Boolean = false,
            isOtherAuthenticator: Boolean = false
        ): MfaDetailsFragment {
            return MfaDetailsFragment().apply {
                arguments = bundleOf(
                    "push_enter_manually" to pushEnterManually,
                    "is_other_authenticator" to isOtherAuthenticator
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here, while the view is gone, leaves the next refresh to attach both helpers
        // to the new binding.
        mfaInputHelper.detach()
        mfaActionsHelper.detach()
    }

    private fun getSubtitleText(subtitle: Subtitle): Spannable {
        return when (subtitle) {
            is Subtitle.String -> {
                SpannableString(getString(subtitle.res))
            }

            is Subtitle.Spannable -> {
                formatSubtitle(subtitle.res, subtitle.text)
            }
        }
    }

    private fun formatSubtitle(res: Int, text: String): SpannableString {
        // The bold span covers the last text.length characters, so it marks the inserted text only
        // when the placeholder ends the format. With "Sent to %s" and "Ann", fullText is "Sent to
        // Ann", length 11, so the span runs from 8 to 11.
        val fullText = String.format(getString(res), text)
        val spannableString = SpannableString(fullText)
        val start = fullText.length - text.length
        val end = fullText.length

        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun updateToolbarLayout(isDefaultAuthenticator: Boolean) {
        requireBinding().layoutToolBar.isVisible = isDefaultAuthenticator
    }

    private fun updateScreenTexts(@StringRes screenTitle: Int, screenSubtitle: Subtitle) {
        requireBinding().mfaTitle.text = getString(screenTitle)
        requireBinding().mfaSubtitle.text = getSubtitleText(screenSubtitle)
    }

    private fun updateProgressBar() {
        requireBinding().mfaProgressBar.isVisible = false
    }

    private fun updateViewVisibility(
        authenticator: TwoFaAuthenticator,
        isVerifyDenied: Boolean,
        inputType: MfaInputHelper.InputType
    ) {
        // Only Push outside manual mode shows the image; Push in manual mode and all other types
        // show the input field.
        if (authenticator is TwoFaAuthenticator.Push && !enterManually) {
            showPendingVerifyView(isVerifyDenied)
        } else {
            showInputView(inputType)
        }
    }

    private fun showInputView(inputType: MfaInputHelper.InputType) {
        mfaInputHelper.setType(inputType)
        requireBinding().mfaVerifyImage.isVisible = false
        requireBinding().mfaInputField.root.isVisible = true
    }

    private fun showPendingVerifyView(isVerifyDenied: Boolean) {
        requireBinding().mfaVerifyImage.isVisible = true
        requireBinding().mfaInputField.root.isVisible = false
        requireBinding().mfaVerifyImage.setImageResource(
            if (isVerifyDenied) R.drawable.img_mfa_verify_denied else R.drawable.img_mfa_verify
        )
    }

    private fun determineScreenTitle(
        authenticator: TwoFaAuthenticator,
        isVerifyDenied: Boolean,
    ) = when (authenticator) {
        is TwoFaAuthenticator.Push -> {
            when {
                // Denied takes precedence over manual mode, and manual mode over the plain verify
                // title.
                isVerifyDenied -> R.string.mfa_title_verify_denied
                enterManually -> R.string.mfa_title_verify_manually
                else -> R.string.mfa_title_verify
            }
        }

        is TwoFaAuthenticator.Email -> {
            R.string.mfa_title_email
        }

        is TwoFaAuthenticator.Sms -> {
            R.string.mfa_title_sms
        }

        is TwoFaAuthenticator.Totp -> {
            R.string.mfa_title_authenticator
        }

        is TwoFaAuthenticator.Backup -> {
            R.string.mfa_title_backup
        }

        else -> {
            // An authenticator subtype not listed above gets an empty title.
            R.string.generic_empty
        }
    }

    private fun determineScreenSubtitle(
        authenticator: TwoFaAuthenticator,
        isVerifyDenied: Boolean,
    ) = when (authenticator) {
        is TwoFaAuthenticator.Push -> {
            Subtitle.String(
                when {
                    isVerifyDenied -> R.string.mfa_subtitle_verify_denied
                    enterManually -> R.string.mfa_subtitle_verify_manually
                    else -> R.string.mfa_subtitle_verify
                }
            )
        }

        is TwoFaAuthenticator.Email -> {
            // Email, Sms and Totp share one format string and differ only in the value that is
            // bolded.
            Subtitle.Spannable(R.string.six_digit_code_sent_to, authenticator.email)
        }

        is TwoFaAuthenticator.Sms -> {
            Subtitle.Spannable(R.string.six_digit_code_sent_to, authenticator.phoneNumber)
        }

        is TwoFaAuthenticator.Totp -> {
            Subtitle.Spannable(R.string.six_digit_code_sent_to, authenticator.name)
        }

        is TwoFaAuthenticator.Backup -> {
            Subtitle.String(R.string.mfa_subtitle_backup)
        }

        else -> {
            Subtitle.String(R.string.generic_empty)
        }
    }

    private fun determineButtonState(
        authenticator: TwoFaAuthenticator,
        isDefaultAuthenticator: Boolean,
        showOtherAuthenticators: Boolean,
        isVerifyDenied: Boolean,
    ): MfaActionsHelper.ActionsState {
        // Example: a default Email authenticator with others available, not manual and not denied,
        // gives openVerifyApp true, enter manually false, other authenticator true and a visible
        // resend at now plus 10,000 ms.
        val openVerifyApp = authenticator !is TwoFaAuthenticator.Push && isDefaultAuthenticator
        // Push not in manual mode gives openVerifyApp false and enter manually true, with resend
        // visible and the last resend argument false.
        val showEnterManually = authenticator is TwoFaAuthenticator.Push && !enterManually && !isVerifyDenied
        val otherAuthenticator = isDefaultAuthenticator && showOtherAuthenticators && !enterManually

        val isResendVisible = authenticator is TwoFaAuthenticator.Email ||
                authenticator is TwoFaAuthenticator.Sms ||
                (authenticator is TwoFaAuthenticator.Push && !enterManually)
        // Verification denied adds 0 ms, so the timestamp is simply the current time.
        val timestamp = System.currentTimeMillis() + if (isVerifyDenied) 0L else RESEND_DELAY
        val resend = MfaActionsHelper.ActionsState.ResendState(isResendVisible, timestamp, authenticator !is TwoFaAuthenticator.Push)

        return MfaActionsHelper.ActionsState(openVerifyApp, showEnterManually, otherAuthenticator, resend)
    }

    /**
     * Only Backup uses CODE; every other type, Push in manual mode included, uses TOKEN.
     */
    private fun determineInputType(authenticator: TwoFaAuthenticator) = if (authenticator is TwoFaAuthenticator.Backup) {
        MfaInputHelper.InputType.CODE
    } else {
        MfaInputHelper.InputType.TOKEN
    }

    private fun showVerifyDenied() {
        refreshAuthenticatorView(isVerifyDenied = true)
    }
}
