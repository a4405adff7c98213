/*
 * Shows a dialog where the user enters or confirms an email address and sends an invitation for
 * it. State lives in a Mavericks view model. The edit field reports its text and validity into
 * that state, and the subscriptions feed the loaded user back into the field and the Send button.
 * The result of the send request comes back as a toast, and on success the dialog closes. The view
 * model may be asked to load invite data before the views are set up.
 */
package com.privovio.user.ui.detail.applePass.invite

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.edit.CommonEditLayout
import com.privovio.basebusiness.ui.edit.EditArgs
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.applySlideTransition
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.validation.rules.EmailOrEmptyRule
import com.privovio.data.args.TouchPassInviteArgs
import com.privovio.library.mvrx.MvRxDialogFragment
import com.privovio.user.R
import com.privovio.user.databinding.UserApplePassInviteUserFragmentBinding
import com.privovio.user.inject.UserInjector
import javax.inject.Inject

class UserTouchPassInviteDialogFragment : MvRxDialogFragment() {

    val viewModel: UserTouchPassInviteViewModel by fragmentViewModel()

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var appPreference: AppPreference


    private lateinit var binding: UserApplePassInviteUserFragmentBinding

    override fun initContentView(): Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.applySlideTransition()
        return dialog
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    /**
     * Runs on each state change. Send is enabled only when the state's user has a non-blank invite
     * email, so a null user disables it.
     */
    override fun invalidate() = withState(viewModel) {
        ViewUtilsK.setViewEnable(binding.tvSend, it.user?.getInviteEmail().isNullOrBlank().not())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated here through view binding, and every later method reads the
        // binding field. Because that field is lateinit, nothing may touch it before this runs.
        binding = UserApplePassInviteUserFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Invite info is fetched only when touch pass search is not supported. Otherwise the state
        // keeps whatever user it already holds.
        if (uniFiScopesValidator.isSupportTouchPassSearch().not()) {
            viewModel.fetchInviteInfo()
        }
        initView()

        initViewModelSubscribe()
    }

    /**
     * tempEmail defaults to null, so the field starts with the state user's invite email, or empty
     * text when there is no user.
     */
    private fun initView(tempEmail: String? = null) {
        binding.tvTitle.setText(R.string.uum_invite_user)
        // The Google Wallet wording is passed into the content string only when Google Pass is
        // supported; otherwise the placeholder gets an empty string.
        val str = if (uniFiScopesValidator.supportGooglePass) getString(R.string.uum_access_apple_pass_or_google_wallet) else ""
        binding.tvContent.text = getString(R.string.uum_apple_pass_invite_user_content, str)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvSend.setOnClickListener {
            // Error display is switched on before sending, so validation messages appear only
            // after the first send attempt.
            binding.sendLayout.showErrorInfo = true
            viewModel.sendInviteEmail()
        }

        binding.sendLayout.callback = object : CommonEditLayout.Callback {
            override fun onTextChanged(text: String) {
                viewModel.refreshUserEmail(text)
                // Send follows the raw text here, but invalidate recomputes it from state on the
                // next state change.
                binding.tvSend.setClickEnable(text.isNotBlank())
            }

            override fun onValidate(validate: Boolean) {
                viewModel.refreshUserEmailIsValid(validate)
            }
        }
        withState(viewModel) { state ->
            val sendArgs = EditArgs(
                key = getString(R.string.uum_send_to), hint = getString(R.string.uum_enter_email_address),
                value = tempEmail ?: state.user?.getInviteEmail().orEmpty(),
                rules = listOf(EmailOrEmptyRule(getString(R.string.uum_invalid_email))),
            )
            binding.sendLayout.args = sendArgs
        }
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly fires only when the user object changes. A user with a default email locks
        // the field so that address cannot be edited.
        viewModel.onEach(UserTouchPassInviteState::user, uniqueOnly()) {
            val text = it?.getInviteEmail().orEmpty()
            val hasDefaultEmail = it?.hasDefaultEmail() ?: false
            binding.sendLayout.editAble = hasDefaultEmail.not()
            binding.tvSend.setClickEnable(text.isNotBlank())

        }
        // A failed request shows the API error and keeps the dialog open; a successful one shows a
        // toast and dismisses.
        viewModel.asyncSubscribe(
            UserTouchPassInviteState::userSendInviteRequest,
            uniqueOnly(),
            onFail = { apiError ->
                appToast.showError(apiError)
            }
        ) {
            appToast.showSuccess(getString(R.string.uum_invitations_sent))
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        hideSoftKeyboard()
    }

    private fun hideSoftKeyboard() {
        // The window mode stops the keyboard from opening on resume. The explicit hide closes it
        // only when the activity has a focused view.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        requireActivity().currentFocus?.let {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    companion object {
        fun create(args: TouchPassInviteArgs): UserTouchPassInviteDialogFragment {
            return UserTouchPassInviteDialogFragment().apply {
                // The args are stored under the Mavericks argument key, where fragmentViewModel
                // can read them as initial state.
                arguments = bundleOf("mavericks:arg" to args)
                setStyle(STYLE_NO_TITLE, R.style.TranBottomSheet)
            }
        }
    }
}
