/*
 * Elevator configuration screen: it lists devices through the injected controller, lets the user
 * rename a device or open relay mapping, and saves the changes. State lives in the activity-scoped
 * view model. invalidate switches the status view on deviceRequest, hands the state to the
 * controller, and enables Save only when some alias has changed. A rename made on the name-edit
 * screen comes back through onActivityResult and goes into the view model. That state change calls
 * invalidate again. When the save succeeds, the screen posts an update event, shows a toast and
 * finishes the activity.
 */
package com.ui.access.ui.device.configure.elevator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessFragmentDeviceConfigureBinding
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.events.UpdateDaConfigEvent
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.args.CommonNameEditArg
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.models.device.Device
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ElevatorsConfigureFragment : MvRxFragmentWithBinding<AccessFragmentDeviceConfigureBinding>() {
    /**
     * 视图模型
     */
    private val viewModel: ElevatorsConfigureViewModel by activityViewModel()

    @Inject
    lateinit var controller: ElevatorsConfigureController

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var appPreference: AppPreference

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessFragmentDeviceConfigureBinding {
        return AccessFragmentDeviceConfigureBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: AccessFragmentDeviceConfigureBinding,
        savedInstanceState: Bundle?
    ) {
        binding.tvConfigure.text = getString(R.string.uum_device_configure_elevator)
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        binding.rvList.adapter = controller.adapter
        // The controller calls back here for row taps. It must be assigned before the user can
        // interact with the list.
        controller.callback = object : ElevatorsConfigureController.Callback {
            override fun onNameClicked(alias: String, device: Device) {
                showRenameDialog(alias, device)
            }

            override fun onRelayMappingClicked() {
                withState(viewModel) { state ->
                    state.devices.find { DeviceHelper.isUelType(it.deviceType) }?.let {
                        val deviceArg =
                            DeviceDetailsArgs(id = it.uniqueId)
                        Router.build("/da/uel_mapping/configure").with("mavericks:arg", deviceArg)
                            .go(this@ElevatorsConfigureFragment)
                    }
                }
            }

        }

        // uniqueOnly keeps a confirm result that was already handled from being delivered again
        // when the view is recreated.
        viewModel.asyncSubscribe(
            ElevatorsConfigureViewState::confirmRequest, uniqueOnly(),
            onFail = {
                appToast.showError(it)
            }, onSuccess = {
                EventBus.getDefault().post(UpdateDaConfigEvent())
                appToast.showSuccess(R.string.uum_done)
                activity?.finish()
            }
        )
        binding.tvSave.setOnClickListener {
            viewModel.updateDeviceInfo()
        }
        // Save starts disabled. isChange turns it on once a current alias differs from its
        // default.
        binding.tvSave.setClickEnable(false)
    }

    /**
     * showRenameDialog
     * 重命名弹窗
     */
    private fun showRenameDialog(name: String?, device: Device) {
        // Request code 0 must match the check in onActivityResult, or the edited name is ignored.
        Router.build("/name/edit")
            .with(
                "mavericks:arg", CommonNameEditArg(
                    title = getString(R.string.uum_name_v2), name = name ?: "",
                    uniqueId = device.uniqueId
                )
            )
            .requestCode(0)
            .go(this)
    }

    override fun invalidate(binding: AccessFragmentDeviceConfigureBinding) {
        withState(viewModel) { state ->
            when (state.deviceRequest) {
                is Loading -> {
                    binding.statusView.showLoading()
                }
                is Fail -> {
                    binding.statusView.showError()
                }
                is Success -> {
                    // The controller reads the whole state when it rebuilds its models, so it is
                    // updated before requestModelBuild.
                    controller.state = state
                    controller.requestModelBuild()
                    binding.statusView.showContent()
                }
                else -> {}
            }
            // This runs on every invalidate, whatever the request status, so the Save button
            // always follows the alias maps.
            isChange(state)
        }
    }

    internal fun isChange(state: ElevatorsConfigureViewState) {
        // Only keys in curAliasMap are checked. A key missing from defaultAliasMap reads as null,
        // so any non-null alias for it counts as a change. Example: cur {a:"Lift 2"} against
        // default {a:"Lift"} gives true, while identical maps give false.
        val flag = state.curAliasMap.keys.any { state.curAliasMap[it] != state.defaultAliasMap[it] }
        binding.tvSave.setClickEnable(flag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored.
        if (requestCode == 0
            && resultCode == Activity.RESULT_OK
        ) {
            data?.let {
                val name: CommonNameEditArg? = it.getParcelableExtra<CommonNameEditArg>(
                    "EXTRA_DATA"
                )
                // refreshAlias updates the state, which causes invalidate to recheck whether Save
                // should be enabled.
                name?.let { arg ->
                    viewModel.refreshAlias(arg.uniqueId, arg.name)
                }

            }
        }
    }

}
