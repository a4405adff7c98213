/*
 * Shows a list of switches for a device's mobile unlock modes (button, tap and, when allowed,
 * shake) and returns the edited configs as the activity result. A switch in the inner controller
 * sends new DeviceConfig entries through DeviceCallback to the view model, which merges them into
 * its state. Each state change reaches invalidate, which gives the state to the controller and
 * rebuilds the list. Leaving through finish packs the current configs into the result intent.
 */
package com.ui.access.ui.device.configure.mobile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpActivityListWithEditLayoutBinding
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.Utility
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.epoxy.BaseEpoxyController
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import javax.inject.Inject

class MobileUnlockSettingActivity : MvRxActivityWithBinding<UlpActivityListWithEditLayoutBinding>() {

    /**
     * Connects the controller's switch listeners to the activity, so the controller does not reach
     * the view model directly.
     */
    interface DeviceCallback {
        fun onMultiConfigChanged(changedConfigs: List<DeviceConfig>)
    }

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    private val viewModel: MobileUnlockSettingViewModel by activityViewModel()
    /**
     * An inner class, so it can read the injected uniFiScopesValidator; its state stays null until
     * the first invalidate.
     */
    private val controller = MobileUnlockSettingController()

    override fun shouldMakeStatusBarIconDark() = Utility.isIconDark()

    override fun createBinding(inflater: LayoutInflater) =
        UlpActivityListWithEditLayoutBinding.inflate(inflater)

    override fun initInjector() = AccessInjector.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back goes through the overridden finish, so the edited configs are still returned.
        requireBinding().uiToolbarView.init(
            title = getString(com.ui.access.R.string.uum_bt_unlock),
            onBackClick = { finish() }
        )

        val rvList = requireBinding().rvList
        rvList.animation = null
        with(ViewUtilsK) {
            setupDefList(binding.rvList, controller.adapter)
            rvList.withOuterPadding(top = com.privovio.basebusiness.R.dimen.page_top_space)
        }
        // Routes each toggle to configsChanged; the state update then comes back through
        // invalidate and rebuilds the models.
        controller.callback = object : DeviceCallback {
            override fun onMultiConfigChanged(changedConfigs: List<DeviceConfig>) {
                viewModel.configsChanged(changedConfigs)
            }
        }
    }

    override fun invalidate(binding: UlpActivityListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            controller.state = state
            controller.requestModelBuild()
        }
    }

    override fun finish() {
        // A copy goes into an ArrayList because putParcelableArrayListExtra takes only that type.
        // The result is always RESULT_OK, including when the user leaves with no edits.
        withState(viewModel) { state ->
            val array = ArrayList<DeviceConfig>(state.deviceConfigs)
            val intent = Intent()
            intent.putParcelableArrayListExtra("EXTRA_DATA", array)
            setResult(RESULT_OK, intent)
            super.finish()
        }
    }

    inner class MobileUnlockSettingController : BaseEpoxyController() {
        var callback: DeviceCallback? = null
        var state: MobileUnlockSettingViewState? = null
        /**
         * Builds the models in a fixed order: button, tap, then shake only when
         * getMobileShakeModel returns one.
         */
        override fun buildModels() {
            val mobileEntries: MutableList<CredentialModel_> = ArrayList()
            mobileEntries.addAll(getMobileAccessMethods())
            addModelsAutoBgDivider(mobileEntries)
        }

        private fun getMobileAccessMethods(): List<CredentialModel_> {
            val entries: MutableList<CredentialModel_> = ArrayList()
            entries.add(getMobileButtonModel())
            entries.add(getMobileTapModel())
            getMobileShakeModel()?.let { entries.add(it) }
            return entries
        }

        private fun getMobileButtonModel(tipListener: View.OnClickListener? = null): CredentialModel_ {
            val deviceConfig = getDeviceConfig("bt_button")
            // A missing bt_button entry counts as off, and so does any value other than "yes". The
            // button row is still shown in that case.
            val mobileButtonIsChecked = deviceConfig?.value == "yes"
            return CredentialModel_().apply {
                id("bt button")
                typeTextRes(R.string.uum_bt_button)
                editable(hasEditPrivilege())
                checked(mobileButtonIsChecked)
                tipListener(tipListener)
                checkedChangeListener { boolean ->
                    val array: MutableList<DeviceConfig> = ArrayList()

                    // Each toggle writes "yes" or "no" with group "open_door_mode" and the current
                    // device id. It sends just the changed keys, and the view model merges them
                    // into the full list.
                    val b = DeviceConfig("bt_button", if (boolean) "yes" else "no", "open_door_mode", getDeviceId())
                    array.add(b)

                    // The button toggle also switches the general "bt" setting
                    val btb = DeviceConfig("bt", if (boolean) "yes" else "no", "open_door_mode", getDeviceId())
                    array.add(btb)

                    callback?.onMultiConfigChanged(array)
                }
            }
        }

        private fun getMobileTapModel(tipListener: View.OnClickListener? = null): CredentialModel_{
            val deviceConfig = getDeviceConfig("bt_tap")
            // As with the button, a missing bt_tap entry shows as unchecked and does not hide the
            // row.
            val mobileTapIsChecked = deviceConfig?.value == "yes"
            return CredentialModel_().apply {
                id("bt tap")
                typeTextRes(R.string.uum_bt_tap)
                editable(hasEditPrivilege())
                checked(mobileTapIsChecked)
                tipListener(tipListener)
                checkedChangeListener { boolean ->
                    val array: MutableList<DeviceConfig> = ArrayList()

                    val b = DeviceConfig("bt_tap", if (boolean) "yes" else "no", "open_door_mode", getDeviceId())
                    array.add(b)

                    callback?.onMultiConfigChanged(array)
                }
            }
        }

        private fun getMobileShakeModel(): CredentialModel_? {
            // Shake is offered only when the validator's isUaKeepAliveVersion flag is set and the
            // device already has a bt_shake entry. If either is missing the row is omitted, unlike
            // button and tap.
            if (!uniFiScopesValidator.isUaKeepAliveVersion) {
                return null
            }
            val deviceConfig = getDeviceConfig("bt_shake") ?: return null
            val mobileShakeIsChecked = deviceConfig.value == "yes"
            return CredentialModel_().apply {
                id("bt shake")
                typeTextRes(R.string.uum_bt_shake)
                editable(hasEditPrivilege())
                checked(mobileShakeIsChecked)
                checkedChangeListener { boolean ->
                    val array: MutableList<DeviceConfig> = ArrayList()

                    val b = DeviceConfig("bt_shake", if (boolean) "yes" else "no", "open_door_mode", getDeviceId())
                    array.add(b)

                    callback?.onMultiConfigChanged(array)
                }
            }
        }

        private fun getDeviceConfig(key: String): DeviceConfig? {
            return DeviceHelper.getDeviceConfig(state?.deviceConfigs, null, key)
        }

        private fun getDeviceId(): String {
            // Gives "" when there is no state yet or it has no device id, and that empty id then
            // goes into any config built from a toggle.
            return state?.deviceId?:""
        }

        private fun hasEditPrivilege(): Boolean {
            val entityScopeEdit: Boolean = uniFiScopesValidator.isIdentityEnableAccess()
            // Editing needs both the screen's privilege flag and the validator's access check. A
            // null state gives false, so the switches start read-only until state arrives.
            return state?.hasEditPrivilege == true && entityScopeEdit
        }
    }
}
