/*
 * Shows a dialog where the user must accept agreement terms before a pass access setting is
 * applied. Each view model state change runs invalidate, which toggles loading, then fills the
 * agreement text from the state's contract list or, when that list is empty, from string resources
 * with two fixed links. The checkbox gates the confirm button, which calls viewModel.agreement().
 * The accessSettingRequest subscription shows an error toast on failure, or runs the stored
 * callback and dismisses on success. Instances are built through create so the style and callback
 * are set before showing.
 */
package com.privovio.user.ui.detail.applePass.agreement

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.applySlideTransition
import com.privovio.data.models.unifi.Contract
import com.privovio.library.mvrx.MvRxDialogFragment
import com.privovio.user.R
import com.privovio.user.databinding.UserApplePassAgreementFragmentBinding
import com.privovio.user.inject.UserInjector
import javax.inject.Inject

class UserTouchPassAgreementDialogFragment : MvRxDialogFragment() {
    /**
     * Assigned in onCreateView; onViewCreated and invalidate read it, so touching it before
     * inflation throws.
     */
    private lateinit var binding: UserApplePassAgreementFragmentBinding

    val viewModel: UserTouchPassAgreementViewModel by fragmentViewModel()

    /**
     * Kept only in this field, not in arguments, so a fragment rebuilt by the framework has a null
     * callback and a success only dismisses it.
     */
    private var callback: (() -> Unit)? = null

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var appToast: AppToast

    override fun initContentView(): Int {
        return 0
    }

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    /**
     * Keeps the base dialog and adds the slide transition to it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.applySlideTransition()
        }
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    /**
     * Runs on every state change and rebuilds the agreement text each time; the local fallback
     * text is also shown while contracts are still loading and the list is empty.
     */
    override fun invalidate() {
        withState(viewModel) {
            val loading = it.contractsRequest is Loading
            val contracts = it.contractList
            ViewUtilsK.showBaseLoading(this, loading)
            ViewUtilsK.setViewEnable(binding.tvAgree, !loading)
            ViewUtilsK.setViewEnable(binding.checkbox, !loading)

            if (contracts.isNotEmpty()) {
                requestInitialization(contracts)
            } else {
                localInitialization()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UserApplePassAgreementFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Confirm starts disabled and is enabled only while the checkbox is checked.
        ViewUtilsK.setViewEnable(binding.tvConfirm, false)
        binding.tvTitle.setText(R.string.uum_access_apple_pass)
        val content = getString(R.string.uum_apple_pass_agreement_content)
        binding.tvContent.text = content

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.checkbox.setOnCheckedChangeListener { _, checked ->
            ViewUtilsK.setViewEnable(binding.tvConfirm, checked)
        }
        binding.tvConfirm.setOnClickListener {
            viewModel.agreement()
        }

        // uniqueOnly keeps the same async result from being handled again when the subscription is
        // re-established, so the callback and dismiss happen once per result.
        viewModel.asyncSubscribe(
            UserTouchPassAgreementState::accessSettingRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
            }, onSuccess = {
                callback?.invoke()
                dismiss()
            }
        )
    }

    private fun localInitialization() {
        // The two link texts are inserted into the formatted tip, and each span is placed at the
        // first occurrence of its text in the finished string.
        val tnc =
            getString(R.string.uum_apple_pass_agreement_tip_terms_and_conditions_span)
        val privacy = getString(R.string.uum_apple_pass_agreement_tip_private_policy_span)
        val fulTip =
            getString(
                R.string.uum_apple_pass_agreement_tip,
                getString(R.string.uum_apple_pass_agreement_tip_base),
                tnc,
                privacy
            )
        val agreementString = SpannableString(fulTip)
        // Terms link, drawn in uiBlue6 without underline.
        agreementString.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                requireContext().openUrl("https://terms.example/legal.html#template-q4rvvvr4y")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.uiBlue6)
            }
        }, agreementString.indexOf(tnc), agreementString.indexOf(tnc) + tnc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Privacy link, styled the same way as the terms link.
        agreementString.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                requireContext().openUrl("https://terms.example/legal.html#contract-xn-mvtutw")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.uiBlue6)
            }
        }, agreementString.indexOf(privacy), agreementString.indexOf(privacy) + privacy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvAgree.text = agreementString
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Joins contract titles into "A", "A and B" or "A, B and C", appends them after the base
     * prefix with a final period, and makes each title a link to its own contract URL.
     */
    private fun requestInitialization(contracts: List<Contract>) {
        val prefix = getString(R.string.uum_apple_pass_agreement_tip_base)

        val ss = SpannableStringBuilder()

        // Pairs each title with its contract so the span pass below can use the matching URL.
        val contractGroup = contracts.map {
            Pair(it.title, it)
        }

        when (contractGroup.size) {
            1 -> {
                ss.append(contractGroup[0].first)
            }

            2 -> {
                ss.append(contractGroup[0].first)
                ss.append(" and ")
                ss.append(contractGroup[1].first)
            }

            else -> {
                // Every title except the last two is followed by ", ", the second-to-last by " and
                // ", and the last by nothing.
                contractGroup.forEachIndexed { index, pair ->
                    ss.append(pair.first)
                    when {
                        index < contractGroup.size - 2 -> {
                            ss.append(", ")
                        }
                        index == contractGroup.size - 2 -> {
                            ss.append(" and ")
                        }
                        else -> {}
                    }
                }
            }
        }

        // start walks the same string that was just built, so the skip lengths 2 and 5 must match
        // ", " and " and " above. Example with "Terms", "Privacy", "EULA": spans [0,5), then start
        // 7 to [7,14), then start 19 to [19,23).
        var start = 0
        contractGroup.forEachIndexed { index, pair ->
            val contract = pair.second
            start += pair.first.length
            ss.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        requireContext().openUrl(contract.contractUrl)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(requireContext(), R.color.uiBlue6)
                    }
                },
                start - pair.first.length, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // skip the ", " or " and " separator that follows this title
            start += when {
                index < contractGroup.size - 2 -> {
                    2
                }
                // With exactly two titles, index 0 equals size - 2, so the skip is 5, matching the
                // " and " appended in the two-item case.
                index == contractGroup.size - 2 -> {
                    5
                }
                else -> {
                    // For a single title both checks fail (size - 2 is -1), so nothing is skipped.
                    0
                }
            }
        }

        // Appending the spanned ss into a SpannableStringBuilder carries its spans along, shifted
        // by the prefix length, so the offsets above stay correct.
        val contractTip = SpannableStringBuilder(prefix).append(ss).append(".")

        binding.tvAgree.text = contractTip
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Hides the keyboard each time the dialog comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        hideSoftKeyboard()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun hideSoftKeyboard() {
        // Tells the dialog window to keep the keyboard hidden, then closes a keyboard that is
        // already open using the token of the activity's focused view; nothing is closed when no
        // view has focus.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        val imm =
            requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        // Find the currently focused view, so we can grab the correct window token from it.
        val view = requireActivity().currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        /**
         * Applies the no-title style with the TranBottomSheet theme and stores the callback that
         * runs after the setting request succeeds.
         */
        fun create(callback: () -> Unit) =
            UserTouchPassAgreementDialogFragment().apply {
                setStyle(
                    STYLE_NO_TITLE,
                    R.style.TranBottomSheet
                )
                setCallback(callback)
            }
    }
}
