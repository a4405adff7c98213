/*
 * A bottom-sheet dialog for inviting the user held in the activity-scoped UserDetailViewModel: it
 * sends an invitation email, or shows an invite link that can be opened or copied. onViewCreated
 * asks the view model to fetch invite info, then wires listeners and subscriptions, and finally
 * fills the form from a state snapshot. Input flows one way into the view model through
 * refreshUserEmail, sendInviteEmail and setInviteCopy. The subscriptions redraw the link, code,
 * expiry and copy icon when userInvitationInfo or userInviteInfoCopy change. getShowLink builds
 * the same link for display, opening and copying.
 */
package com.privovio.user.ui.detail.invite

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.edit.CommonEditLayout
import com.privovio.basebusiness.ui.edit.EditArgs
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.applySlideTransition
import com.privovio.basebusiness.validation.rules.EmailOrEmptyRule
import com.privovio.data.models.user.UserInvitationInfo
import com.privovio.library.mvrx.MvRxDialogFragment
import com.privovio.user.R
import com.privovio.user.databinding.UserFragmentSendIdentityStandardEmailBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.StaffDetailViewState
import com.privovio.user.ui.detail.UserDetailViewModel
import java.net.URLEncoder
import java.util.Date
import javax.inject.Inject

class InviteStandardDialogFragment : MvRxDialogFragment() {

    private lateinit var viewBinding: UserFragmentSendIdentityStandardEmailBinding

    /**
     * activityViewModel shares one instance with the host activity, so this dialog reads and
     * writes the same user and invitation state as the detail screen.
     */
    private val viewModel: UserDetailViewModel by activityViewModel()

    /**
     * Filled by UserInjector.inject in initInjector, as is appPreference.
     */
    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var appPreference: AppPreference

    companion object {
        fun create(): InviteStandardDialogFragment {
            return InviteStandardDialogFragment().apply {
                // setStyle runs before the dialog exists, so it takes the untitled TranBottomSheet
                // theme.
                setStyle(STYLE_NO_TITLE, R.style.TranBottomSheet)
            }
        }
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.applySlideTransition()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is lateinit and assigned only here, so touching it before onCreateView
        // throws.
        viewBinding = UserFragmentSendIdentityStandardEmailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchInviteInfo()
        initClickListener()
        initViewModelSubscribe()
        initView()
    }

    private fun initView() {
        withState(viewModel) { state ->
            val user = state.user
            // With no user the field starts empty.
            val sendEmail = user?.getInviteEmail() ?: ""
            val email = EditArgs(
                key = getString(R.string.uum_send_to),
                hint = getString(R.string.uum_info_email_hint),
                value = sendEmail,
                rules = listOf(EmailOrEmptyRule(getString(R.string.uum_invalid_email))),
            )
            viewBinding.sendLayout.args = email

            // When the view model hides the link, the section stays invisible and nothing is
            // drawn. If invitation info has not loaded yet, the userInvitationInfo subscription
            // fills it in later.
            val showLink = viewModel.shouldShowInviteLink(state)
            viewBinding.inviteInfoLayout.isVisible = showLink
            if (showLink) {
                state.userInvitationInfo?.let { info ->
                    refreshInvitationInfoView(info)
                }
            }
        }

        // For each distinct user, the field is locked when a default email exists, and send is
        // enabled only for a non-blank invite email.
        viewModel.onEach(StaffDetailViewState::user, uniqueOnly()) { user ->
            val inviteEmail = user?.getInviteEmail() ?: ""
            val hasDefaultEmail = user?.hasDefaultEmail() ?: false
            viewBinding.sendLayout.editAble = !hasDefaultEmail
            viewBinding.tvAction.setClickEnable(inviteEmail.isNotBlank())
        }
    }

    // Appends the invite parameters that the link does not already carry.
    private fun getShowLink(info: UserInvitationInfo?, showCode: Boolean): String {
        // Null info gives an empty link. A null code, hash, console or token becomes an empty
        // parameter, such as "&t=".
        info ?: return ""
        val link = info.link ?: ""
        return buildString {
            // With showCode true, the code is left out of the link because it is shown on its own
            // line. For example, code "A B" with showCode false appends "&code=A+B", since
            // URLEncoder form-encodes the space as "+".
            if (!link.contains("&code=") && !showCode) {
                append("&code=${URLEncoder.encode(info.code ?: "", "UTF-8")}")
            }
            if (!link.contains("&sid=")) {
                append("&sid=${URLEncoder.encode(info.standardIdHash ?: "", "UTF-8")}")
            }
            if (!link.contains("&ip=")) {
                // The ip value comes from the console stored in app preferences, not from the
                // invitation info.
                append("&ip=${URLEncoder.encode(appPreference.selectedDeviceConsole?.ip ?: "", "UTF-8")}")
            }
            if (!link.contains("&t=")) {
                append("&t=${URLEncoder.encode(info.sharedToken ?: "", "UTF-8")}")
            }
        }.run {
            "$link$this"
        }
    }

    private fun initClickListener() {
        viewBinding.ivCopy.setOnClickListener {
            // Only a flag is raised here. The actual copy happens in the userInviteInfoCopy
            // subscription, and only when a user is present.
            if (context != null) {
                withState(viewModel) {
                    it.user ?: return@withState
                    viewModel.setInviteCopy(true)
                }
            }
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        viewBinding.tvAction.setOnClickListener {
            // Turns on error display so invalid input shows its message once send is tapped.
            viewBinding.sendLayout.showErrorInfo = true
            viewModel.sendInviteEmail()
        }

        viewBinding.sendLayout.callback = object : CommonEditLayout.Callback {
            override fun onTextChanged(value: String) {
                // Every edit is pushed to the view model. The button follows non-blank text, while
                // validity is reported separately through onValidate.
                viewModel.refreshUserEmail(value)
                viewBinding.tvAction.setClickEnable(value.isNotBlank())
            }

            override fun onValidate(validate: Boolean) {
                viewModel.refreshUserEmailIsValid(validate)
            }
        }

        viewBinding.tvLink.setOnClickListener {
            withState(viewModel) { state ->
                state.userInvitationInfo?.let { info ->
                    requireContext().openUrl(getShowLink(info, state.userInvitationShowCode))
                }
            }
        }
    }

    override fun initContentView(): Int = 0

    /**
     * Left empty: the view is updated by the targeted subscriptions and listeners instead.
     */
    override fun invalidate() {
    }

    private fun initViewModelSubscribe() {
        viewModel.selectSubscribe(StaffDetailViewState::userInvitationInfo, uniqueOnly()) { info ->
            refreshInvitationInfoView(info)
        }

        // A true flag copies the text, swaps in the check icon and blocks further taps. A false
        // flag restores the copy icon and clickability.
        viewModel.selectSubscribe(StaffDetailViewState::userInviteInfoCopy, uniqueOnly()) { enable ->
            if (enable) {
                withState(viewModel) { state ->
                    val user = state.user ?: return@withState
                    val info = state.userInvitationInfo ?: return@withState
                    val name = NameUtils.getShowName(user.firstName, user.lastName, user.fullName)
                    // With the code shown, the copied text carries the code beside a link that
                    // omits it. Otherwise the code travels inside the link.
                    val showInviteStr = if (state.userInvitationShowCode) {
                        val link = getShowLink(info, true)
                        getString(R.string.uum_standard_invite_copy, name, link, info.code ?: "")
                    } else {
                        getString(R.string.uum_standard_invite_no_code_copy, name, getShowLink(info, false))
                    }
                    AppUtils.copyText(requireContext(), showInviteStr)
                }
                viewBinding.ivCopy.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_check_gray))
            } else {
                viewBinding.ivCopy.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_copy_v2))
            }
            viewBinding.ivCopy.isClickable = !enable
        }
    }

    private fun refreshInvitationInfoView(info: UserInvitationInfo?) {
        withState(viewModel) { state ->
            viewBinding.tvCode.isVisible = state.userInvitationShowCode
            // Each part is updated only when its value is non-null, so an earlier text stays if
            // the new info lacks it.
            info?.link?.let {
                viewBinding.tvLink.text = getShowLink(info, state.userInvitationShowCode)
            }
            info?.code?.let {
                viewBinding.tvCode.text = getString(R.string.uum_standard_invite_code, it)
            }
            info?.expireAt?.let {
                // expireAt is taken as seconds and scaled to milliseconds for Date, e.g.
                // 1700000000 becomes 1700000000000.
                val timeMilliseconds = (it.toLong()) * 1000
                val time = DateFormatHelper.TIME_FORMAT_12.invoke(requireContext()).format(Date(timeMilliseconds))
                val data = DateFormatHelper.YEAR_MONTH_DAY_DATE_FORMAT.invoke(requireContext()).format(Date(timeMilliseconds))
                viewBinding.tvExpires.text = getString(R.string.uum_standard_invite_expires, data, time)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog does not bring the keyboard back up.
        hideSoftKeyboard()
    }

    private fun hideSoftKeyboard() {
        val window = dialog?.window
        window?.let {
            // Keeps the window from opening the keyboard on focus. The explicit hide below closes
            // one already open for the activity's focused view.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusedView = requireActivity().currentFocus
        focusedView?.let { view ->
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
