/*
 * Runs a screen that edits a door's name, floor and per-device entry direction. The injected
 * controller renders the list and reports taps through its Callback; each tap opens a dialog whose
 * result goes into the activity-scoped view model. Every state change reaches invalidate, which
 * redraws from deviceRequest and recomputes whether Save is enabled. Save calls updateDeviceInfo.
 * A successful confirmRequest shows a toast, posts UpdateDaConfigEvent and finishes the activity,
 * while a failure only shows an error toast.
 */
package com.ui.access.ui.device.configure.access

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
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
import com.privovio.basebusiness.ui.widget.DeviceDirectionDialogFragment
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.baseservice.location.ILocationService
import com.privovio.data.args.AddFloorArgs
import com.privovio.data.models.device.Device
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class DevicesConfigureFragment : MvRxFragmentWithBinding<AccessFragmentDeviceConfigureBinding>() {

    /**
     * Scoped to the activity, so every fragment in this activity that uses activityViewModel
     * shares this state.
     */
    private val viewModel: DevicesConfigureViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var controller: DevicesConfigureController

    @Inject
    lateinit var locationService: ILocationService

    override fun initInjector() {
        // Fills the lateinit fields above, so it must run before onViewCreated reads controller,
        // appToast or locationService.
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessFragmentDeviceConfigureBinding {
        return AccessFragmentDeviceConfigureBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: AccessFragmentDeviceConfigureBinding, savedInstanceState: Bundle?) {
        view.rvList.layoutManager = LinearLayoutManager(view.rvList.context)
        view.rvList.adapter = controller.adapter
        // The controller only reports what was tapped. Every edit goes through the view model, so
        // invalidate picks it up.
        controller.callback = object : DevicesConfigureController.Callback {
            override fun onEntryMethodClicked(info: Device, entryMethod: String) {
                showEntryMethodDialog(info, entryMethod)
            }

            override fun onDoorNameChanged(doorName: String) {
                showRenameDialog(doorName)
            }

            override fun onFloorClicked() {
                withState(viewModel) {
                    // The current floor is passed as the preselected entry, and the floor picked
                    // comes back through the lambda.
                    val params = AddFloorArgs(listOf(it.curFloorId), isShowAll = true)
                    locationService.showSelectFloorFragment(params, childFragmentManager) { floor ->
                        viewModel.refreshDeviceFloor(floor)
                    }
                }
            }
        }
        // uniqueOnly() delivers each result once, so a recreated view does not replay an old
        // success and finish the activity again.
        viewModel.asyncSubscribe(DevicesConfigureViewState::confirmRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }) {
            withState(viewModel) {
                // The toast uses the first device whose type passes
                // DeviceHelper.isUahOrUahDoorOrUelType. If none matches, name is null and goes
                // into the format string as null.
                val name = it.devices
                    .firstOrNull { device -> DeviceHelper.isUahOrUahDoorOrUelType(device.deviceType) }
                    ?.name()
                appToast.showSuccess(getString(R.string.uum_device_configure_success,
                    name))
            }
            EventBus.getDefault().post(UpdateDaConfigEvent())
            activity?.finish()
        }
        view.tvSave.setOnClickListener {
            viewModel.updateDeviceInfo()
        }
        // Starts disabled. isChange turns it on once invalidate sees an edit.
        view.tvSave.setClickEnable(false)
    }

    private fun showRenameDialog(name: String) {
        MaterialDialog.Builder(baseActivity)
            .title(R.string.uum_door_name)
            .contentColorRes(R.color.uum_dialog_input_text_color)
            .widgetColorRes(R.color.uum_dialog_input_bg_color)
            .positiveColorRes(R.color.uum_dialog_positive_btn_color)
            .negativeColorRes(R.color.uum_dialog_positive_btn_color)
            .positiveText(R.string.uum_ok)
            .negativeText(R.string.uum_cancel)
            .inputType(InputType.TYPE_CLASS_TEXT)
            .inputRange(0, 30)
            .input(null, name, false) { dialog: MaterialDialog, input: CharSequence? ->
                if (input.toString().trim().isEmpty()) {
                    return@input
                }
                // Trimmed before storing, so "  Front  " becomes "Front".
                val doorName = input.toString().trim()
                viewModel.refreshDoorName(doorName)
                dialog.dismiss()
            }
            .show()
    }

    private fun showEntryMethodDialog(
        info: Device, entryMethod: String
    ) {
        val dialogFragment = DeviceDirectionDialogFragment.create(entryMethod)
        dialogFragment.setCallback(object : DeviceDirectionDialogFragment.Callback {
            override fun onEntryMethodChange(entryMethod: String) {
                // The Device captured when the dialog opened is passed back, so only that device's
                // direction changes.
                viewModel.refreshDirection(info, entryMethod)
            }
        })
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
        dialogFragment.show(childFragmentManager, "SettingsDialogFragment")
    }

    override fun invalidate(view: AccessFragmentDeviceConfigureBinding) = withState(viewModel) {
        // Only Success rebuilds the list. Loading and Fail just switch the status view, and an
        // uninitialized request leaves the screen as it is.
        when(it.deviceRequest) {
            is Loading -> view.statusView.showLoading()
            is Fail -> view.statusView.showError()
            is Success -> {
                controller.state = it
                controller.requestModelBuild()
                view.statusView.showContent()
            }
            else -> Unit
        }
        // Runs on every state change, whatever deviceRequest is.
        isChange(it)
    }

    // Save is only enabled when name, floor or any direction differs from the loaded values.
    fun isChange(state: DevicesConfigureViewState) {
        var isChanged = state.curDoorName != state.defaultDoorName ||
                state.curFloorId != state.defaultFloorId
        if (!isChanged) {
            // Only keys present in curDirectionMap are compared. For example, cur {A: "in"} and
            // default {A: "out"} counts as changed, but a key found only in defaultDirectionMap is
            // never checked.
            isChanged = state.curDirectionMap.keys.any {
                state.curDirectionMap[it] != state.defaultDirectionMap[it]
            }
        }
        binding.tvSave.setClickEnable(isChanged)
    }
}
