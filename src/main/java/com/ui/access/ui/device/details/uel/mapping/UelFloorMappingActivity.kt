/*
 * Shows a list of relays and their mapped floors, and lets the user change the mappings and save
 * them. invalidate feeds the view model's mappingRequest into the injected Epoxy controller. It
 * enables Save only when the current configs differ from the defaults or the device is being
 * adopted. Tapping a relay row opens a floor picker from a routed location service, and the chosen
 * floor goes back to the view model with that row's position. Two async subscriptions close the
 * screen: a saved update shows a toast, and a returned config list goes back to the caller under
 * "EXTRA_DATA" with RESULT_OK.
 */
package com.ui.access.ui.device.details.uel.mapping

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessActivityUelFloorMappingBinding
import com.ui.access.inject.AccessInjector
import com.privovio.baseservice.location.ILocationService
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.args.AddFloorArgs
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import javax.inject.Inject

class UelFloorMappingActivity : MvRxActivityWithBinding<AccessActivityUelFloorMappingBinding>() {

    private val viewModel: UelFloorMappingViewModel by activityViewModel()

    @Inject
    lateinit var controller: UelFloorMappingController

    @Inject
    lateinit var appToast: AppToast

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    /**
     * Runs again on each state change, so each branch must be safe to repeat; any other
     * mappingRequest value leaves the controller as it is.
     */
    override fun invalidate(binding: AccessActivityUelFloorMappingBinding) {
        withState(viewModel) { state ->
            val mappingRequest = state.mappingRequest
            when {
                mappingRequest is Loading -> controller.showLoading()
                mappingRequest is Success -> {
                    // These fields are set before showContent(true) so that the rebuilt models
                    // read this state's wiring and mappings.
                    controller.online = state.isOnline
                    controller.wiringConfigs = state.wiringConfigs
                    controller.mappingConfigs = state.curConfigs
                    judgeIsConfigChange(state)
                    controller.showContent(true)
                }
                mappingRequest is Fail -> controller.showError(
                    ErrorUtils.getErrorMessage((state.mappingRequest as Fail<*>).error)
                )
            }

            // Show progress while saving or returning configs
            if (state.updateMappingRequest is Loading || state.returnRequest is Loading) {
                // Nothing in invalidate hides this dialog; only the onFail and onSuccess handlers
                // of the two subscriptions below do.
                showProgressDialog()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater) =
        AccessActivityUelFloorMappingBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvList.setController(controller)
        binding.tvCancel.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            withState(viewModel) {
                // During adoption Save calls onConfirmClicked and skips updateConfigs, so the
                // button stays enabled even with no changes.
                if (it.isAdopting) {
                    viewModel.onConfirmClicked()
                } else {
                    viewModel.updateConfigs()
                }
            }
        }
        // 底层列表item点击
        val callBack = object : UelFloorMappingController.Callback {
            override fun onItemClick(position: Int) {
                withState(viewModel) {
                    val iLocationService = Router.getService(
                        ILocationService::class.java, "/singleton", applicationContext
                    ) as ILocationService?
                    if (iLocationService != null) {
                        // Only non-empty floor values are passed; for example, values "f1", "" and
                        // "f2" become the list "f1", "f2".
                        val selectedFloorIds = it.curConfigs.filter { it.value.isNotEmpty() }
                            .map { it.value }
                        // elevatorLimit is true exactly when isSupportElevatorPairFloorApi is
                        // false.
                        val args = AddFloorArgs(
                            floorIds = selectedFloorIds,
                            locationId = it.locationId,
                            elevatorLimit = !it.isSupportElevatorPairFloorApi
                        )
                        // If the routed service is null, the tap does nothing; the picker's result
                        // is asserted non-null and sent with the tapped row's 0-based position.
                        iLocationService.showSelectFloorFragment(
                            args = args,
                            fragmentManager = supportFragmentManager
                        ) { floor ->
                            viewModel.onAddFloorBack(position, floor!!)
                        }
                    }
                }
            }
        }

        controller.callback = callBack

        // uniqueOnly() keeps a value that was already handled from firing these handlers again.
        viewModel.asyncSubscribe(
            UelFloorMappingViewState::updateMappingRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
                hideProgressDialog()
            },
            onSuccess = {
                appToast.showSuccess(R.string.uum_done)
                hideProgressDialog()
                finish()
            })

        viewModel.asyncSubscribe(
            UelFloorMappingViewState::returnRequest, uniqueOnly(),
            onFail = {
                appToast.showError(it)
                hideProgressDialog()
            },
            onSuccess = {
                hideProgressDialog()
                val list = if (it.isEmpty()) {
                    // An empty result becomes a new ArrayList, and a non-empty one is cast,
                    // because putParcelableArrayListExtra takes an ArrayList.
                    arrayListOf<DeviceConfig>()
                } else {
                    it as ArrayList<DeviceConfig>
                }
                val intent = Intent()
                intent.putParcelableArrayListExtra("EXTRA_DATA", list)
                setResult(RESULT_OK, intent)
                finish()
            }
        )

        // Save starts disabled and is set again only once invalidate sees a Success
        // mappingRequest.
        setSaveEnable(false)
    }

    private fun judgeIsConfigChange(state: UelFloorMappingViewState) {
        val diffConfig = UelFloorMappingViewModel.getDiffConfig(
            state.id, state.defaultConfigs, state.curConfigs
        )
        // For example, no differences while adopting still enables Save, and no differences
        // outside adoption disables it.
        setSaveEnable(diffConfig.isNotEmpty() || state.isAdopting)
    }

    private fun setSaveEnable(enable: Boolean) {
        binding.tvSave.isEnabled = enable
        // A disabled Save is shown at half opacity.
        binding.tvSave.alpha = if (enable) 1.0f else 0.5f
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = true
}
