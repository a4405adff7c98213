/*
 * Shows the face-unlock settings screen as a list of row models, driven by the activity-scoped
 * SettingAdvanceViewModel. Each state change reaches invalidate, which picks the toolbar title
 * from the state tag and hands the state to the inner Controller. The Controller's
 * buildContentModels decides which rows appear. Row actions go through the CallBack set in
 * onViewCreated, which forwards them to the view model's post methods or opens a selection screen
 * for the threshold. Back handling first pops a "FaceUnlockTerm" back stack entry if there is one,
 * then finishes the activity or falls back to default behaviour, depending on isFromUserSetting.
 */
package com.ui.app.ui.setting.general.face

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.SettingViewState
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.ui.app.utils.AdvancedSettingUtils
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.events.ShowDeviceTabEvent
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.applyArgAnnotations
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.setting.SettingTag
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class FaceUnlockFragment :
    MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * Scoped to the activity, so this screen reads and writes the same state as the other setting
     * screens hosted there.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()
    /**
     * Inner class, so its row builders can reach fragment members such as baseActivity,
     * uniFiScopesValidator and getString.
     */
    private var controller = Controller()

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var appToast: AppToast

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) {
            // Skips the rebuild while the activity is finishing, so requireContext and the toolbar
            // are not touched on a screen that is going away.
            if (activity?.isFinishing == true) return@withState

            // This replaces the title set in onViewCreated: the FACE_UNLOCK_ENABLE tag shows the
            // face photo title, and every other tag shows the face unlock title.
            val title =
                requireContext().getString(if (it.tag == SettingTag.FACE_UNLOCK_ENABLE) R.string.uum_face_photo else R.string.uum_face_unlock)
            binding.uiToolbarView.updateTitle(title)
            // State is assigned before showContent because buildContentModels reads it from this
            // field rather than from the view model.
            controller.state = it
            controller.showContent(true)
        }
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // With item animations off, rows are swapped without animation when switches add or remove
        // rows below them.
        binding.rvList.itemAnimator = null

        binding.uiToolbarView.init(
            requireContext().getString(R.string.uum_face_unlock),
            onBackClick = {
                withState(viewModel) {
                    // When opened from user settings, the whole activity closes; otherwise the
                    // view model decides where back leads.
                    if (it.isFromUserSetting) {
                        baseActivity.finish()
                    } else {
                        viewModel.backPressed()
                    }
                }
            }
        )

        controller.setOnRetryClickListener { viewModel.retry() }

        controller.callback = object : CallBack {
            override fun onFaceEnableChanged(check: Boolean) {
                viewModel.postFaceUnlockEnable(check)
            }

            override fun onAntiSpoofingChanged(check: Boolean) {
                viewModel.postFaceAntiSpoofingEnable(check)
            }

            // The option list is built from the current anti-spoofing level. The chosen value is
            // posted back through postFaceThreshold. canEdit is passed through so the selection
            // screen can be opened read-only.
            override fun onThresholdClicked(canEdit: Boolean) {
                withState(viewModel) {
                    val list = AdvancedSettingUtils.fetchAntiThresholdData(
                        it.accessSettingModel?.faceAntiSpoofingLevel,
                        context
                    )
                    val thresholdTitle =
                        getString(R.string.uum_anti_spoofing_threshold)
                    viewModel.startPopSelectFragment(list, thresholdTitle, canEdit) {
                        viewModel.postFaceThreshold(it)
                    }
                }
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // A fragment tagged "FaceUnlockTerm" is taken off first. POP_BACK_STACK_INCLUSIVE also
        // removes that entry itself, and returning true stops any further back handling.
        val fragment = baseActivity.supportFragmentManager.findFragmentByTag("FaceUnlockTerm")
        if (fragment != null) {
            baseActivity.supportFragmentManager.popBackStack(
                "FaceUnlockTerm",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            return true
        }

        // withState returns the lambda's result, so handled is true after finishing, or whatever
        // the default handler reports.
        val handled = withState(viewModel) {
            if (it.isFromUserSetting) {
                baseActivity.finish()
                true
            } else {
                super.onBackPressedSupport()
            }
        }
        return handled
    }

    inner class Controller : AccessMultiStatusController() {
        /**
         * Null until the first invalidate; every read below falls back to defaults, so an empty
         * state builds only the disabled face switch.
         */
        var state: SettingViewState? = null
        var callback: CallBack? = null

        override fun buildContentModels() {
            val state = state
            val accessSettingModel: AccessSettingModel? = state?.accessSettingModel
            // True when the device id list is missing or empty. canEdit then needs both the edit
            // scope and at least one id, so a user with the scope but no face devices gets
            // read-only rows.
            val supportDoorDeviceIds =
                accessSettingModel?.supportFaceDeviceIds?.isEmpty() ?: true
            val canEdit =
                uniFiScopesValidator.canEditAccessSettings() && !supportDoorDeviceIds
            val faceEnable: Boolean = accessSettingModel?.faceEnable ?: false
            val faceTip = state?.faceUnlockErrorTip

            // The FACE_UNLOCK_ENABLE tag shows only a tip whose annotated link returns RESULT_OK,
            // closes the activity and posts ShowDeviceTabEvent with index 2. The return keeps all
            // switches off this screen.
            if (state?.tag == SettingTag.FACE_UNLOCK_ENABLE) {
                add(UumTipModel_().apply {
                    id("face sdk tip")
                    tipColor(R.color.text_808893)
                    tipRes(
                        ContextCompat.getDrawable(
                            baseActivity,
                            R.drawable.icon_blue_warn_v2
                        )
                    )
                    spannableTip(
                        SpannableStringBuilder(baseActivity.getText(R.string.uum_user_face_enable_tip)).apply {
                            applyArgAnnotations(
                                ContextCompat.getColor(baseActivity, R.color.uiBlue6)
                            ) {
                                baseActivity.setResult(Activity.RESULT_OK)
                                baseActivity.finish()
                                EventBus.getDefault().post(ShowDeviceTabEvent(index = 2))
                            }
                        }
                    )
                })
                return
            }

            // A non-empty error tip replaces every settings row.
            if (!faceTip.isNullOrEmpty()) {
                add(UumTipModel_().apply {
                    id("face tip")
                    tip(faceTip)
                    tipColor(R.color.text_808893)
                    tipRes(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.icon_blue_warn_v2
                        )
                    )
                })
                return
            }

            addModelsAutoBgDivider {
                val faceEnableModel = CredentialV2Model_().apply {
                    id("Allow Users to Unlock Doors by Face Scanning")
                    // The label carries an icon that opens an explanatory dialog (see
                    // getFaceUnlockSpan). If the drawable is missing, the span builder returns
                    // null.
                    spannable(getFaceUnlockSpan {
                        DialogUtils.showDialogWithTitle(
                            baseActivity,
                            getString(R.string.uum_allow_face_unlock),
                            getString(R.string.uum_allow_face_unlock_tip),
                            gravity = Gravity.START,
                            confirm = getString(R.string.uum_close)
                        )
                    })
                    editable(canEdit)
                    checked(faceEnable)
                    checkedChangeListener {
                        callback?.onFaceEnableChanged(it!!)
                    }
                }
                this.add(faceEnableModel)
            }

            // With face unlock off, only the enable switch is shown and the anti-spoofing group is
            // left out.
            if (!faceEnable) {
                return
            }

            add(SpaceModel_().apply {
                id("face space")
                height(ViewUtilsK.getToPxInt(16))
            })

            // Only the exact string "yes" counts as enabled; null or any other value shows the
            // switch off.
            val antiSpoofingEnable = accessSettingModel?.faceAntiSpoofingEnableV2 == "yes"
            addModelsAutoBgDivider {
                val antiSpoofingEnableModel = CredentialV2Model_().apply {
                    id("Anti-Spoofing")
                    typeText(requireContext().getString(R.string.uum_anti_spoofing))
                    editable(canEdit)
                    checked(antiSpoofingEnable)
                    checkedChangeListener {
                        callback?.onAntiSpoofingChanged(it!!)
                    }
                }
                this.add(antiSpoofingEnableModel)

                if (!antiSpoofingEnable) {
                    // Returns from the group builder only, so the switch stays and just the
                    // threshold row is dropped.
                    return@addModelsAutoBgDivider
                }

                // Exactly "medium" shows the medium label; any other level, null included, shows
                // high.
                val isMedium = accessSettingModel?.faceAntiSpoofingLevel == "medium"
                val status = if (isMedium) {
                    getString(R.string.uum_medium)
                } else {
                    getString(R.string.uum_high)
                }
                val infoModel = InfoRoundModel_().apply {
                    id("Anti-Spoofing Threshold")
                    info(status)
                    canEdit(canEdit)
                    // The arrow is shown only when the row can be edited. Taps still reach
                    // onThresholdClicked with canEdit either way.
                    showArrow(canEdit)
                    title(getString(R.string.uum_anti_spoofing_threshold))
                    clickListener { view ->
                        callback?.onThresholdClicked(canEdit)
                    }
                }
                this.add(infoModel)
            }
        }
    }

    /**
     * Implemented in onViewCreated. The Controller calls it through a nullable field, so row
     * events before that assignment are dropped.
     */
    interface CallBack {
        fun onFaceEnableChanged(check: Boolean)

        fun onAntiSpoofingChanged(check: Boolean)

        fun onThresholdClicked(canEdit: Boolean)
    }

    private fun getFaceUnlockSpan(tipAction: () -> Unit): Spannable? {
        val faceUnlockSwitchTag =
            requireContext().getString(R.string.uum_allow_face_unlock)
        // Two spaces follow the label: the first is a visible gap and the second is replaced by
        // the icon.
        val spannable = SpannableStringBuilder(faceUnlockSwitchTag).append("  ")
        val tipDrawable =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.icon_light_blue_warn_not_padding
            )
                ?: return null
        tipDrawable.apply {
            // Bounds must be set, or ImageSpan draws the drawable with zero size.
            setBounds(
                0,
                0,
                intrinsicWidth,
                intrinsicHeight
            )
        }
        // The span covers only the second space. For a label of length 10, it covers indices 11 to
        // 12.
        spannable.setSpan(
            ImageSpan(tipDrawable),
            faceUnlockSwitchTag.length + 1,
            faceUnlockSwitchTag.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The click span uses the same one-character range, so only taps on the icon open the tip,
        // not taps on the label text.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                tipAction()
            }
        }, faceUnlockSwitchTag.length + 1, faceUnlockSwitchTag.length + 2, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE))
        return spannable
    }
}
