/*
 * Shows one remote-unlock setting as an Epoxy list: a clickable tip, a single toggle row and a
 * footer tip, all built by the inner Controller. A toggle change goes through CallBack to the
 * activity-scoped SettingAdvanceViewModel. The new state reaches invalidate, which copies the
 * pending value back into the controller and chooses the toolbar mode. The toolbar's save button
 * calls updateUserRemoteUnlock, and its progress indicator follows that request's loading status.
 * initInjector must fill the injected fields before tipHelper or the controller's lazy flags are
 * first read.
 */
package com.ui.app.ui.setting.general.remoteunlock

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.setting.advanced.SettingAdvanceViewModel
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.TipSpannableModel_
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class RemoteUnlockViaIdentityFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {
    /**
     * Obtained from the activity, so the state outlives this fragment and is shared with any other
     * fragment of that activity that gets this view model the same way.
     */
    private val viewModel: SettingAdvanceViewModel by activityViewModel()

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var userProfileManager: UserProfileManager

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var appToast: AppToast

    /**
     * Lazy because it needs a context and injected fields, which don't exist when the fragment is
     * constructed. Whether the user is not an org site admin is read once, on first use.
     */
    private val tipHelper by lazy {
        TipModelHelper(
            requireContext(),
            uniFiScopesValidator,
            userProfileManager.isNotOrgSiteAdmin()
        )
    }

    /**
     * Created with the fragment. As an inner class it reads the fragment's injected fields and
     * tipHelper whenever it builds models.
     */
    private var controller = Controller()

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) { state ->

        if (activity?.isFinishing == true) return@withState

        val model = state.accessSettingModel

        // True when the pending toggle value equals what the loaded settings report. For example,
        // if the saved support is true and the toggle is true, the mode is Normal, and flipping
        // the toggle to false gives Edit. With no settings loaded it is false, so Edit is chosen.
        val isEdit = model != null && state.userRemoteUnlockEnable == model.supportUserRemoteUnlock()

        // The mode is set here and again in uiState below, using the same condition, so the two
        // agree.
        binding.uiToolbarView.updateMode(if (isEdit) UiToolbarMode.Normal else UiToolbarMode.Edit)

        // showProgress is true while the request sent by updateUserRemoteUnlock is loading.
        binding.uiToolbarView.uiState.update {
            it.copy(
                mode = if (isEdit) UiToolbarMode.Normal else UiToolbarMode.Edit,
                showProgress = ViewUtilsK.isLoading(state.updateRemoteUnlockRequest)
            )
        }

        // Closes the loop started by the toggle callback: view model state, not the switch itself,
        // decides the value shown.
        controller.userRemoteUnlockEnable = state.userRemoteUnlockEnable
        controller.showContent(true)
    }

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // Back and cancel both call backPressed. Save sends the pending value through
        // updateUserRemoteUnlock.
        binding.uiToolbarView.init(
            title = requireContext().getString(R.string.uum_remote_unlock),
            onBackClick = { viewModel.backPressed() },
            onCancelBtnClick = { viewModel.backPressed() },
            onSaveBtnClick = { viewModel.updateUserRemoteUnlock() }
        )
        controller.setOnRetryClickListener { viewModel.retry() }
        // The toggle only reports changes here and never writes userRemoteUnlockEnable directly.
        controller.callback = object : RemoteUnlockViaIdentityFragment.CallBack {
            override fun onRemoteUnlockChanged(check: Boolean) {
                viewModel.changeUserRemoteUnlockEnable(check)
            }
        }
    }

    inner class Controller : AccessMultiStatusController() {
        var callback: CallBack? = null

        /**
         * Defaults to false until the first invalidate supplies the view model's value.
         */
        var userRemoteUnlockEnable: Boolean by EpoxyModelProperty { false }

        /**
         * Evaluated once per controller, on first build, so later changes in the validator are not
         * picked up; the same holds for adoptedByUcs.
         */
        val isKuaVersion by lazy { uniFiScopesValidator.isUaKeepAliveVersion() }

        val adoptedByUcs by lazy { uniFiScopesValidator.adoptedByUcs }

        /**
         * The toggle is editable only when the user may edit access settings and neither
         * adoptedByUcs nor isKuaVersion is set. If any of these fails, it is built with editable
         * false.
         */
        override fun buildContentModels() {

            // enable
            val editEnable = uniFiScopesValidator.canEditAccessSettings() && !adoptedByUcs && !isKuaVersion

            // A tip click opens an authorized web view. It goes to the org identity-hub access
            // page on the org's domain when adoptedByUcs is set, and otherwise to the door-access
            // service detail under the UID access portal.
            addUumTip(
                tipHelper,
                tipType = TipModelHelper.TipType.ByRemoteUnlockViaIdentity(true),
                spaceLayout = TipModelHelper.SpaceLayout.BOTTOM,
                tipRes = ContextCompat.getDrawable(requireContext(), R.drawable.icon_light_blue_warn),
                onTipClicked = {
                    if (adoptedByUcs) {
                        // A missing subdomain is passed as an empty string.
                        AuthorizedWebViewActivity.open(
                            requireContext(),
                            String.format(
                                "https://%s/orgsettings/identity-hub/access",
                                uniFiScopesValidator.orgManage?.domain
                            ),
                            uniFiScopesValidator.orgManage?.subdomain ?: ""
                        )
                    } else {
                        // In this branch a string resource fills the second argument that the
                        // other branch gives the subdomain.
                        val key = getString(R.string.uum_remote_unlock_uid_app)
                        AuthorizedWebViewActivity.open(
                            requireContext(),
                            String.format(
                                "%s/services/detail/door_access",
                                uniFiScopesValidator.uidAccessPortal
                            ),
                            key
                        )
                    }
                }
            )

            val models = mutableListOf<EpoxyModel<*>>()
            // The fixed id keeps this row's identity stable across rebuilds, so Epoxy updates it
            // rather than replacing it.
            models.add(
                CredentialV2Model_()
                    .id("remote unlock via identity")
                    .typeText(
                        if (isKuaVersion)
                            getString(R.string.uum_remote_unlock_via_uid)
                        else
                            getString(R.string.uum_remote_unlock_via_identity)
                    )
                    .editable(editEnable).checked(userRemoteUnlockEnable)
                    .checkedChangeListener { checked ->
                        callback?.onRemoteUnlockChanged(checked)
                    }
            )
            // The row goes through addModelsAutoBgDivider instead of being added directly, so that
            // helper supplies its background and dividers.
            addModelsAutoBgDivider(models)

            // The footer text uses the same isKuaVersion check as the toggle label.
            TipSpannableModel_()
                .modelId("remote unlock via identity tip")
                .spannableStringBuilder(
                    SpannableStringBuilder(
                        if (isKuaVersion)
                            getString(R.string.uum_remote_unlock_app_kua_tip)
                        else
                            getString(R.string.uum_remote_unlock_app_tip)
                    )
                )
                .addTo(this)
        }
    }

    /**
     * Implemented in onViewCreated to forward toggle changes to the view model.
     */
    interface CallBack {
        fun onRemoteUnlockChanged(check: Boolean)
    }
}
