/*
 * Shows an elevator relay-to-floor mapping list and lets the user edit, save or confirm it. A list
 * controller draws the rows, and a Mavericks view model holds the loaded mapping, the current and
 * default configs, and three async requests. Tapping a row opens a floor picker from the location
 * service, and the chosen floor goes back to the view model. Apply either confirms the configs and
 * returns them to the caller (while adopting) or saves them and closes. Each state change
 * re-renders the list and decides whether Apply can be tapped.
 */
package com.ui.access.ui.device.configure.elevator.mapping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessActivityUelRelayMappingBinding
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.baseservice.location.ILocationService
import com.privovio.data.args.AddFloorArgs
import com.privovio.router.Router
import javax.inject.Inject

class UelRelayMappingActivity : MvRxActivityWithBinding<AccessActivityUelRelayMappingBinding>() {

    @Inject
    lateinit var controller: UelRelayMappingController

    @Inject
    lateinit var appToast: AppToast

    private val viewModel: UelRelayMappingViewModel by activityViewModel()

    override fun initInjector() {
        AccessInjector.inject(this)
    }


    override fun createBinding(inflater: LayoutInflater): AccessActivityUelRelayMappingBinding {
        return AccessActivityUelRelayMappingBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.rvList.setController(controller)
        binding.tvCancel.setOnClickListener { finish() }
        // Which path Apply takes is read from the current state at tap time.
        binding.tvApply.setOnClickListener {
            withState(viewModel) {
                if(it.isAdopting){
                    viewModel.onConfirmClicked()
                }else{
                    viewModel.updateConfigs()
                }
            }
        }
        initControllerCallback()
        initViewModelRequest()
        // Apply starts disabled, and only judgeIsConfigChange turns it on after the mapping has
        // loaded successfully.
        setSaveEnable(false)
    }

    private fun initViewModelRequest(){

        // uniqueOnly makes each success or failure handled once, so a repeated state emission does
        // not toast or finish twice.
        viewModel.asyncSubscribe(UelRelayMappingViewState::updateMappingRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
                hideProgressDialog()
            },
            onSuccess={
                appToast.showSuccess(R.string.uum_done)
                hideProgressDialog()
                finish()
            })

        // On success the confirmed configs are returned to the caller under "EXTRA_DATA" with
        // RESULT_OK.
        viewModel.asyncSubscribe(UelRelayMappingViewState::confirmRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
                hideProgressDialog()
            },
            onSuccess = { result ->
                hideProgressDialog()
                val data = if (result.isEmpty()) arrayListOf() else result as ArrayList<DeviceConfig>
                val intent = Intent()
                intent.putParcelableArrayListExtra(
                    "EXTRA_DATA",
                    data
                )
                setResult(Activity.RESULT_OK, intent)
                finish() })
    }
    private fun initControllerCallback() {
        controller.callback = object : UelRelayMappingController.Callback {
            override fun onItemClick(position: Int) {
                withState(viewModel) { state ->
                    val locationService =
                        Router.getService(
                            ILocationService::class.java,
                            "/singleton",
                            applicationContext
                        )
                    // Only configs with a non-empty value are passed, so the picker gets the
                    // floors already mapped. If the service lookup returns null, nothing opens.
                    // The picked floor is asserted non-null and applied to the tapped row's
                    // position.
                    locationService?.showSelectFloorFragment(
                        AddFloorArgs(
                            state.curConfigs.filter { config -> config.value.isNotEmpty() }
                                .map { config -> config.value },
                            state.locationId
                        ),
                        supportFragmentManager
                    ) { floor ->
                        viewModel.onAddFloorBack(position, floor!!)
                    }
                }
            }

            override fun onRelayStatusClicked() {
                // The status screen gets the wiring configs and the current edited configs as its
                // Mavericks argument, with empty lists replaced by new ArrayLists before the cast.
                withState(viewModel) { state ->
                    Router.build("/da/uel_mapping/status")
                        .with(
                            "mavericks:arg",
                            UelRelayStatusActivity.UelRelayArgs(
                                if(state.wiringConfigs.isEmpty()) arrayListOf() else state.wiringConfigs as ArrayList<DeviceConfig>,
                                if(state.curConfigs.isEmpty()) arrayListOf() else state.curConfigs as ArrayList<DeviceConfig>
                            )
                        ).go(this@UelRelayMappingActivity)
                }
            }

        }
    }

    /**
     * The list follows mappingRequest: loading, content or error. The progress dialog is shown
     * here but is hidden only by the asyncSubscribe callbacks.
     */
    override fun invalidate(binding: AccessActivityUelRelayMappingBinding) {
        withState(viewModel) { state ->
            when(state.mappingRequest){
                is Loading -> controller.showLoading()
                is Success -> {
                    judgeIsConfigChange(state)
                    controller.state = state
                    controller.showContent(true)
                }
                is Fail -> controller.showError(ErrorUtils.getErrorMessage((state.mappingRequest as Fail).error))
                is Uninitialized -> {}
            }
            // One dialog covers both save and confirm, since only one of them runs per Apply tap.
            if (state.updateMappingRequest is Loading
                || state.confirmRequest is Loading){
                showProgressDialog()
            }
        }
    }

    /**
     * For example, if one relay's floor differs from its default, the diff has one entry and Apply
     * is enabled. With no diff, Apply is enabled only while adopting, so a new device can always
     * be confirmed.
     */
    private fun judgeIsConfigChange(state : UelRelayMappingViewState){
        val isDiffConfig = UelRelayMappingViewModel.getDiffConfig(state.id, state.defaultConfigs, state.curConfigs)
        setSaveEnable(isDiffConfig.isNotEmpty() || state.isAdopting)
    }
    private fun setSaveEnable(enable: Boolean) {
        binding.tvApply.setClickEnable(enable)
    }
    /**
     * The status bar uses dark icons on this screen.
     */
    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }
}
