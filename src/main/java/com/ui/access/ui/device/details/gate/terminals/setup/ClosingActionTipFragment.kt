/*
 * Shows a non-draggable bottom sheet with a safety reminder for one gate closing action, then lets
 * the user confirm it or close the sheet. The closing-action string and a read-only flag arrive as
 * Parcelable arguments; initView reads them once to pick an icon, a bold title fragment and
 * bulleted reminder text built from string resources. In edit mode the confirm button stays
 * disabled through a five-second countdown, and confirming sends the chosen value to the
 * activity-scoped HubGateTerminalsViewModel under the "gate_close_action" key. The countdown
 * subscription lives in a CompositeDisposable that onDestroyView disposes.
 */
package com.ui.access.ui.device.details.gate.terminals.setup

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.args
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.access.R
import com.ui.access.databinding.AccessClosingActionReminderTipBinding
import com.ui.access.databinding.AccessFragmentClosingActionTipBinding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsViewModel
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

/**
 * Bottom-sheet fragment that builds its content once when the view is created; state changes do
 * not redraw it.
 */
class ClosingActionTipFragment :
    MvRxBottomSheetFragmentWithBinding<AccessFragmentClosingActionTipBinding>() {
    /**
     * Scoped to the activity, so the confirmed value reaches the same view model the gate
     * terminals screen uses.
     */
    private val viewModel: HubGateTerminalsViewModel by activityViewModel()
    private val closingActionArgs: ClosingActionArgs by args()
    /**
     * Lazy, so the arguments Bundle is only read after the fragment is attached and its arguments
     * are set.
     */
    private val closingActionValue by lazy { closingActionArgs.closingActionValue }
    private val isOnlyRead by lazy { closingActionArgs.isOnlyRead }

    /**
     * Parcelable so it can be stored in the arguments Bundle under Mavericks.KEY_ARG, the key that
     * the args() delegate reads.
     */
    @Keep
    @Parcelize
    data class ClosingActionArgs(
        val closingActionValue: String,
        val isOnlyRead: Boolean
    ) : Parcelable

    companion object {
        /**
         * Use this instead of the constructor; without the KEY_ARG entry, reading
         * closingActionArgs would fail.
         */
        fun create(closingActionValue: String, isOnlyRead: Boolean): ClosingActionTipFragment {
            return ClosingActionTipFragment().apply {
                arguments = bundleOf(
                    Mavericks.KEY_ARG to ClosingActionArgs(closingActionValue, isOnlyRead)
                )
            }
        }
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun getTheme(): Int {
        return R.style.TranBottomSheet
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessFragmentClosingActionTipBinding {
        return AccessFragmentClosingActionTipBinding.inflate(inflater, container, false)
    }

    /**
     * Commits a removal of this same fragment before showing it again. Any exception from either
     * step is printed and swallowed, so a failed show leaves no sheet and does not crash.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // 先移除已有的实例再显示
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns off dragging so the sheet cannot be swiped away; it closes only through the close,
     * cancel or confirm controls.
     */
    override fun initUi() {
        super.initUi()
        val dialog = dialog as BottomSheetDialog
        // Relies on the dialog being a BottomSheetDialog with the standard design_bottom_sheet
        // container; the !! throws if it is absent.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isDraggable = false
    }

    /**
     * The confirm button must exist before startConfirmTime disables it and starts writing
     * countdown text into it.
     */
    override fun onViewCreated(binding: AccessFragmentClosingActionTipBinding, savedInstanceState: Bundle?) {
        initView()
        initClickListener()
        startConfirmTime()
    }

    /**
     * Clears tipLayout first, so a repeated call replaces the reminder view instead of stacking a
     * second one.
     */
    private fun initView() = withState(viewModel) { state ->
        binding.tipLayout.removeAllViews()
        val reminderTipBinding = AccessClosingActionReminderTipBinding.inflate(layoutInflater)

        // 标题栏文字
        val tipTitleStr: String
        // 图片
        val tipIcon: Int
        // 提示文字
        when (closingActionValue) {
            "by_operator" -> {
                // "by_operator" and "by_gate" share one two-bullet text and differ only in icon
                // and title.
                tipIcon = R.drawable.icon_gate_action_by_oper_tip
                tipTitleStr = getString(R.string.uum_hub_gate_close_by_operator)
                reminderTipBinding.tvTip1.text = getByOperAndGateTipSpan()
            }

            "by_gate" -> {
                tipIcon = R.drawable.icon_gate_action_by_gate_tip
                tipTitleStr = getString(R.string.uum_hub_gate_close_by_gate)
                reminderTipBinding.tvTip1.text = getByOperAndGateTipSpan()
            }

            else -> {
                // Every other value, including an unexpected one, gets the by-user layout, the
                // only case that also fills and shows the second tip block.
                tipIcon = R.drawable.icon_gate_action_by_user_tip1
                tipTitleStr = getString(R.string.uum_hub_gate_close_by_user)
                reminderTipBinding.tvTip1.text = getByUserTip1Span()
                reminderTipBinding.tvTip2.text = getByUserTip2Span()
                reminderTipBinding.tip2Layout.isVisible = true
            }
        }
        // The title resource embeds the action name; bolding starts at its first occurrence in the
        // formatted title.
        val tipTitle = getString(R.string.uum_safety_reminder_tip, tipTitleStr)
        val textStyleSpan = StyleSpan(Typeface.BOLD)
        val spannableStr = SpannableString(tipTitle)
        spannableStr.setSpan(
            textStyleSpan,
            tipTitle.indexOf(tipTitleStr),
            tipTitle.indexOf(tipTitleStr) + tipTitleStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        reminderTipBinding.tvTipTitle.text = spannableStr
        reminderTipBinding.ivTip1.setImageDrawable(ContextCompat.getDrawable(requireContext(), tipIcon))

        // 真正修改则显示底部按钮，查看-页面则显示下方修改按钮
        binding.editGroup.isVisible = !isOnlyRead
        binding.onlyReadGroup.isVisible = isOnlyRead
        // The inflated reminder view is added only after all of its text, icon and visibility are
        // set.
        binding.tipLayout.addView(reminderTipBinding.root)
    }

    /**
     * One bullet around the whole text, plus a bold run at the first place the bold resource
     * string appears.
     */
    private fun getByUserTip1Span(): SpannableString {
        val tipStr = getString(R.string.uum_hub_gate_close_by_user_reminder_tip1)
        val boldStr = getString(R.string.uum_hub_gate_close_by_user_reminder_tip1_bold)
        return SpannableString(tipStr).apply {
            setMarginSpan(this, tipStr)
            setBoldSpan(this, boldStr)
        }
    }

    /**
     * Two lines joined by a newline, each with its own bullet; only a phrase in the first line is
     * bolded.
     */
    private fun getByUserTip2Span(): SpannableString {
        val tip1Str = getString(R.string.uum_hub_gate_close_by_user_reminder_tip2_1)
        val tip1BoldStr = getString(R.string.uum_hub_gate_close_by_user_reminder_tip2_1_bold)
        val tip2Str = getString(R.string.uum_hub_gate_close_by_user_reminder_tip2_2)
        val tip = "$tip1Str\n$tip2Str"
        return SpannableString(tip).apply {
            setMarginSpan(this, tip1Str)
            setMarginSpan(this, tip2Str)
            setBoldSpan(this, tip1BoldStr)
        }
    }

    /**
     * Same structure as the by-user second tip, built from the operator strings.
     */
    private fun getByOperAndGateTipSpan(): SpannableString {
        val tip1Str = getString(R.string.uum_hub_gate_close_by_operator_reminder_tip1)
        val tip1BoldStr = getString(R.string.uum_hub_gate_close_by_operator_reminder_tip1_bold)
        val tip2Str = getString(R.string.uum_hub_gate_close_by_operator_reminder_tip2)
        val tip = "$tip1Str\n$tip2Str"
        return SpannableString(tip).apply {
            setMarginSpan(this, tip1Str)
            setMarginSpan(this, tip2Str)
            setBoldSpan(this, tip1BoldStr)
        }
    }

    /**
     * Puts a 12dp indent and a bullet with a 12dp gap over the first occurrence of spanStr, so
     * each paragraph passed in needs text that is unique within the whole string.
     */
    private fun setMarginSpan(spannableString: SpannableString, spanStr: String) {
        val bulletSpan = BulletSpan(
            // 间距
            12.dp,
            // 点颜色
            ContextCompat.getColor(requireContext(), R.color.text_black_212327)
        )
        // 缩进
        val leadingMarginSpan = LeadingMarginSpan.Standard(12.dp)
        spannableString.setSpan(
            leadingMarginSpan,
            spannableString.indexOf(spanStr),
            spannableString.indexOf(spanStr) + spanStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            bulletSpan,
            spannableString.indexOf(spanStr),
            spannableString.indexOf(spanStr) + spanStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Bolds only the first occurrence of spanStr; later repeats stay plain.
     */
    private fun setBoldSpan(spannableString: SpannableString, spanStr: String) {
        val tip1Bold = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(
            tip1Bold,
            spannableString.indexOf(spanStr),
            spannableString.indexOf(spanStr) + spanStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    private fun initClickListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvLearnMore.setOnClickListener {
            activity?.openUrl("https://help.example/articles/gate-hub-connecting-gates-and-side-door")
        }
        // Sends the selected closing action to the view model and closes the sheet at once,
        // without waiting for a result.
        binding.tvConfirm.setOnClickListener {
            viewModel.refreshDifExtensionConfig("gate_close_action", closingActionValue)
            dismiss()
        }
    }


    /**
     * Holds the countdown subscription so it can be ended together with the view.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * interval emits 0 to 5 and take(6) stops there; 5 - it gives 5, 4, 3, 2, 1, 0, so five
     * countdown labels show one second apart, starting immediately.
     */
    private fun startConfirmTime() {
        binding.tvConfirm.setClickEnable(false)
        Observable.interval(0L, 1, TimeUnit.SECONDS)
            .doOnSubscribe { compositeDisposable.add(it) }
            .take(6)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                (5 - it).let {
                    // At the sixth tick, about five seconds in, the button is re-enabled and shows
                    // the plain confirm label.
                    if (it.toInt() == 0) {
                        binding.tvConfirm.setClickEnable(true)
                        getString(R.string.uum_confirm)
                    } else {
                        getString(R.string.uum_confirm_time, it)
                    }
                }
            }
            .subscribe { showStr ->
                binding.tvConfirm.text = showStr
            }
    }

    /**
     * Ends the countdown before the binding goes away, so no later tick writes to a destroyed
     * view.
     */
    override fun onDestroyView() {
        stopConfirmTime()
        super.onDestroyView()
    }

    /**
     * After dispose() this container also disposes anything added to it later.
     */
    private fun stopConfirmTime() {
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }

    /**
     * Left empty because the view is built only once, in initView.
     */
    override fun invalidate(binding: AccessFragmentClosingActionTipBinding) {

    }

    /**
     * Keeps the sheet at its content height rather than full screen, and not forced into the
     * expanded state.
     */
    override fun isFullScreen() = false

    override fun isSheetAlwaysExpanded() = false
}
