/*
 * Shows an emergency-mode screen listing three choices (off, lockdown, evacuation) and marks the
 * one currently in effect, using settings from a view model shared with the host activity. Each
 * state change runs invalidate, which passes the latest AccessSettingModel to the Epoxy controller
 * and shows its content. Taps on a row go through the CallBack installed in onViewCreated.
 * Lockdown and evacuation ask for confirmation in a dialog before calling the view model, while
 * off posts the reset at once. Rows are only enabled when the scope validator allows editing
 * access settings.
 */
package com.ui.app.ui.setting.general.emer

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoSelectModel_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.AccessSettingModel
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class EmerFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var appToast: AppToast

    /**
     * Scoped to the activity, so this fragment reads and changes the same state as other screens
     * of that activity.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()

    private var controller = Controller()

    override fun initInjector() = UlpInjector.inject(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = UlpFragmentListWithEditLayoutBinding.inflate(inflater)

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        // Returning early while the activity is finishing means no rows are built for a screen
        // that is going away, since building them calls requireContext.
        withState(viewModel) { state ->
            if (activity?.isFinishing == true) {
                return@withState
            }
            controller.accessSettingModel = state.accessSettingModel
            controller.showContent(true)
        }
    }

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        with(binding){
            topEditLayout.tvTitle.text = requireContext().getString(R.string.uum_emergency_mode)
            topEditLayout.ivClose.setOnClickListener {
                viewModel.backPressed()
            }
        }

        controller.setOnRetryClickListener {
            viewModel.retry()
        }

        // The controller holds the callback as nullable, so taps that happen before this
        // assignment do nothing.
        controller.callback = object : CallBack{
            override fun onEmerLockdownClicked(){
                // The double bang throws if the fragment has no base activity when the row is
                // tapped.
                DialogUtils.showDialogWithTitleV2(baseActivity!!,
                    getString(R.string.uum_emergency_lockdown),
                    getString(R.string.uum_emergency_lockdown_tip),
                    colorBtnId = R.color.uum_action_delete,
                    leftBtnTxt = getString(R.string.uum_cancel),
                    rightBtnTxt = getString(R.string.ulp_setting_enable_emergency_lock_button),
                    rightBtnCallback = {
                        viewModel.postDoorStatusLockdown()
                    },
                    contentGravity = Gravity.START)
            }

            override fun onEmerEvacuationClicked(){
                DialogUtils.showDialogWithTitleV2(baseActivity!!,
                    getString(R.string.uum_emergency_evacuation),
                    getString(R.string.uum_emergency_evacuation_tip),
                    colorBtnId = R.color.green6,
                    leftBtnTxt = getString(R.string.uum_cancel),
                    rightBtnTxt = getString(R.string.ulp_setting_enable_emergency_unlock_button),
                    rightBtnCallback = {
                        viewModel.postDoorStatusEvacuation()
                    },
                    contentGravity = Gravity.START)
            }

            // Unlike the two emergency modes, turning the mode off asks for no confirmation.
            override fun onEmerOffClicked() {
                viewModel.postDoorStatusReset()
            }
        }

    }

    interface CallBack {
        fun onEmerOffClicked()
        fun onEmerLockdownClicked()
        fun onEmerEvacuationClicked()
    }

    inner class Controller : AccessMultiStatusController() {
        var callback:CallBack? = null


        var accessSettingModel: AccessSettingModel? by EpoxyModelProperty { null }

        /**
         * Called to build the row models from the current accessSettingModel and the callback.
         */
        override fun buildContentModels() {
            val canEdit = uniFiScopesValidator.canEditAccessSettings()
            // Lockdown is tested first, so it wins if both flags are true; a null model or two
            // false flags gives off. Example: lockdown false and evacuation true gives the
            // evacuation text.
            val statusText = when {
                accessSettingModel?.lockdown == true -> {
                    requireContext().getString(R.string.ulp_setting_door_status_lockdown)
                }
                accessSettingModel?.evacuation == true -> {
                    requireContext().getString(R.string.ulp_setting_door_status_evacuation)
                }
                else -> {
                    requireContext().getString(R.string.uum_off)
                }
            }
            val emers = mutableListOf<InfoSelectModel_>()
            val titles = listOf(
                requireContext().getString(R.string.uum_off),
                requireContext().getString(R.string.ulp_setting_door_status_lockdown),
                requireContext().getString(R.string.ulp_setting_door_status_evacuation)
            )
            // These lambdas are paired with titles by position, so both lists must keep the same
            // order.
            val callbacks = listOf<() -> Unit>(
                { callback?.onEmerOffClicked() },
                { callback?.onEmerLockdownClicked() },
                { callback?.onEmerEvacuationClicked() }
            )
            titles.forEachIndexed { index, title ->
                val isCheck = statusText == title
                emers.add(InfoSelectModel_()
                    .id("$index $title")
                    .title(title)
                    .enable(canEdit)
                    .check(isCheck)
                    .listener {
                        // Selecting the mode that is already active does nothing
                        if (!isCheck) {
                            callbacks[index].invoke()
                        }
                    })
            }

            addModelsAutoBgDivider(emers)
        }
    }
}
