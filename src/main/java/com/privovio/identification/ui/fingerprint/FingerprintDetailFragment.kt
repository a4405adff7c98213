/*
 * Shows the detail screen for a user's registered fingerprint, with a read-only "added" status row
 * plus Replace and Remove actions. The fragment shares `FingerprintManagerViewModel` with its
 * activity, and its inner `Controller` builds the list rows. Row clicks go through the `Callback`
 * that `onViewCreated` installs. Remove opens a confirmation dialog whose confirm action asks the
 * view model to delete the fingerprint. Replace posts a `JumpEvent.ReplaceFingerprint` to the view
 * model. Both action rows are built with `canEdit` false when the access app is read-only.
 */
package com.privovio.identification.ui.fingerprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpDfFragmentLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.MvRxFragmentWithBinding

class FingerprintDetailFragment : MvRxFragmentWithBinding<UlpDfFragmentLayoutBinding>() {

    /**
     * Set by `IdentificationInjector` in `initInjector`, and read by
     * `Controller.buildContentModels`; reading it before injection throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Scoped to the activity, so this fragment works on the same view model instance and state as
     * other fragments hosted by that activity.
     */
    private val viewModel: FingerprintManagerViewModel by activityViewModel()

    /**
     * Lazy because `Controller` is an inner class tied to this fragment; it is first created when
     * `onViewCreated` takes its adapter.
     */
    private val controller by lazy {
        Controller()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpDfFragmentLayoutBinding.inflate(inflater)

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onViewCreated(binding: UlpDfFragmentLayoutBinding, savedInstanceState: Bundle?) {
        // The toolbar back action hands off to the activity's back handling rather than popping
        // anything itself.
        binding.uiToolbarView.init(getString(R.string.uum_access_fingerprint), onBackClick = {
            baseActivity.onBackPressedSupport()
        })
        with(ViewUtilsK) {
            // Binds the controller's adapter to the list; the horizontal outer padding is then set
            // to zero.
            setupDefList(binding.rvList, controller.adapter)
            binding.rvList.withOuterPadding(paddingHorizontal = R.dimen.zero_space)
        }
        // Click listeners call `callback` only when a row is tapped, so assigning it after the
        // adapter is attached still reaches every click.
        controller.callback = object : Callback {
            override fun onFingerprintDeleted() {
                // State is read once at tap time, so the dialog text uses the current `userName`
                // and the confirm action deletes the current `args.userId`.
                requireContext().let { context ->
                    withState(viewModel) { state ->
                        DialogUtils.showDialogWithTitleV2(
                            context,
                            context.getString(R.string.user_fingerprint_dialog_remove_title),
                            context.getString(R.string.user_fingerprint_dialog_remove_content, state.userName),
                            bgColor = R.color.uum_action_delete,
                            confirm = context.getString(R.string.uum_remove),
                            confirmAction = {
                                viewModel.deleteFingerprint(state.args?.userId ?: "")
                            }
                        )
                    }
                }
            }

            override fun onReplaceFingerprint() {
                // The state passed in is not used; the request goes straight to the view model.
                withState(viewModel) { state ->
                    viewModel.jumpEventRequest(JumpEvent.ReplaceFingerprint())
                }
            }
        }
        controller.showContent()
    }

    override fun invalidate(binding: UlpDfFragmentLayoutBinding) {
        withState(viewModel) { state ->

        }
    }

    inner class Controller: AccessMultiStatusController() {

        /**
         * Nullable so that taps made before assignment do nothing.
         */
        var callback: Callback? = null

        override fun buildContentModels() {
            super.buildContentModels()
            // Computed on every build, so a change in read-only status appears at the next
            // rebuild.
            val canEdit = !uniFiScopesValidator.isAccessAppReadOnly()

            addModelsAutoBgDivider {
                add(InfoRoundModel_()
                    .id("fingerprint")
                    .title(baseActivity.getString(R.string.uum_access_fingerprint))
                    .deviceRes(R.drawable.ic_credential_fingerprint)
                    .height(24f)
                    .titleMarginStartIvType(4f)
                    .info(baseActivity.getString(R.string.uum_added)))
            }
            // A 16dp spacer separates the status group from the action group.
            add(SpaceModel_().id("space1").height(getDp(16)))
            addModelsAutoBgDivider {
                add(InfoRoundModel_()
                    .id("replace fingerprint")
                    .title(baseActivity.getString(R.string.uum_access_fingerprint_replace))
                    .titleColor(R.color.blue6)
                    .contentAlphaEnable(true)
                    .canEdit(canEdit)
                    .clickListener { _ -> callback?.onReplaceFingerprint() }
                    , InfoRoundModel_()
                    .id("remove fingerprint")
                    .title(baseActivity.getString(R.string.uum_remove))
                    .titleColor(R.color.uum_action_delete)
                    .contentAlphaEnable(true)
                    .canEdit(canEdit)
                    .hideDivider(true)
                    .clickListener { _ -> callback?.onFingerprintDeleted() }
                )
            }
        }
    }

    /**
     * Implemented in `onViewCreated`; the replace and remove rows in `Controller` call it.
     */
    interface Callback {
        fun onReplaceFingerprint()
        fun onFingerprintDeleted()
    }
}
