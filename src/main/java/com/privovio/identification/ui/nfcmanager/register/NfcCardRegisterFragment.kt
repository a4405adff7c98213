/*
 * Shows the access devices a new NFC card can be registered through, and opens the card-reading
 * dialog for the device the user picks. On each state change, invalidate reads
 * NfcCardRegisterViewModel and passes the device list and located-device id into the Epoxy
 * Controller. The Controller reports taps back through CallBack. They go to the fragment view
 * model or to the activity-scoped NfcCardManagerViewModel, which owns navigation through jump
 * events. A successful addDeviceRequest opens ReadCardSingleFragment, and a selected card becomes
 * a jump event to the result screen.
 */
package com.privovio.identification.ui.nfcmanager.register

import android.content.Context
import android.nfc.NfcAdapter
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationFragmentRegisterCardBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.nfcmanager.JumpEvent
import com.privovio.identification.ui.nfcmanager.NfcCardManagerViewModel
import com.privovio.identification.ui.nfcmanager.register.device.typeInDevicesItemView
import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSingleFragment
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.status.emptyStatusView
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.log.LoggerManager
import com.privovio.data.models.nfc.NfcTransferResult
import me.yokeyword.fragmentation.anim.FragmentAnimator
import javax.inject.Inject

class NfcCardRegisterFragment :
    MvRxFragmentWithBinding<IdentificationFragmentRegisterCardBinding>() {

    companion object {
        /**
         * Args are stored under Mavericks.KEY_ARG so the Mavericks view model state can be built
         * from them, and a null args value is stored as is.
         */
        fun create(args: NfcAddArgs?) = NfcCardRegisterFragment().apply {
            arguments = bundleOf(Mavericks.KEY_ARG to args)
        }
    }

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var controller: Controller

    @Inject
    lateinit var userScopesValidator: UniFiScopesValidator

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    private val logger by lazy {
        LoggerManager.get().getLogger("ui", "NfcCardRegisterFragment")
    }

    /**
     * Activity-scoped, so card list state and jump events are shared with the other NFC manager
     * screens. This fragment only reads cards and sends events.
     */
    private val managerViewModel: NfcCardManagerViewModel by activityViewModel()
    private val viewModel: NfcCardRegisterViewModel by fragmentViewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IdentificationFragmentRegisterCardBinding {
        return IdentificationFragmentRegisterCardBinding.inflate(inflater)
    }

    private val args by lazy {
        arguments?.getParcelable<NfcAddArgs?>(Mavericks.KEY_ARG)
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(
            R.anim.h_fragment_enter,
            R.anim.h_fragment_exit
        )
    }

    override fun invalidate(binding: IdentificationFragmentRegisterCardBinding) {
        withState(viewModel) { state ->
            with(ViewUtilsK) {
                // The full-page loading overlay follows only addDeviceRequest, which is the
                // add-by-device call, not the device list request.
                showBaseLoading(state.addDeviceRequest is Loading)
            }
            // The list placeholder shows only while the device list has not succeeded and is
            // either loading or flagged by showLoading. Once deviceRequest is Success, showLoading
            // no longer hides the list. The early return leaves the tip and list untouched.
            if (state.deviceRequest !is Success && (state.deviceRequest is Loading || state.showLoading)) {
                controller.showLoading()
                return@withState
            }
            binding.tvRegisterTip.isVisible = state.toShowDevices.isNotEmpty()
            if (state.toShowDevices.isEmpty()) {
                controller.showEmpty()
            } else {
                controller.devices = state.toShowDevices
                // Set before showContent so the content build compares each device against the
                // current located id.
                controller.locationDeviceId = state.deviceId
                controller.showContent(true)
            }
        }
    }

    private fun setTitle() {
        binding.uiToolbarView.init(
            title = getString(R.string.uum_nfc_register_new_card),
            mode = UiToolbarMode.Edit,
            onBackClick = {
                withState(managerViewModel) { state ->
                    if (state.cards.isEmpty()) {
                        // When the manager state holds no cards the whole activity is finished,
                        // otherwise back goes through the fragment stack.
                        baseActivity.finish()
                    } else {
                        baseActivity.onBackPressedSupport()
                    }
                }
            }
        )
    }

    override fun onViewCreated(
        binding: IdentificationFragmentRegisterCardBinding,
        savedInstanceState: Bundle?
    ) {
        setTitle()
        with(ViewUtilsK) {
            setupDefList(binding.rvList, controller.adapter)
            binding.rvList.withOuterPadding(top = com.privovio.basebusiness.R.dimen.page_top_space)
        }
        // The scan entry needs both the pre-register scope and NFC hardware, because
        // getDefaultAdapter returns null on devices without NFC.
        binding.llScanRegister.isVisible =
            (userScopesValidator.supportPreRegisterCard() && NfcAdapter.getDefaultAdapter(
                requireContext()
            ) != null)
        binding.llScanRegister.setOnClickListener { managerViewModel.onScanRegisterClicked() }
        // Retry from the controller's error state passes true, while the empty-view retry through
        // CallBack.onRetry uses the view model's default.
        controller.setOnRetryClickListener { viewModel.onRetry(true) }
        controller.callback = object : CallBack {
            override fun onLocationClicked(device: Device) {
                viewModel.setLocation(device.uniqueId)
            }

            override fun onDeviceClicked(device: AccessDevice) {
                viewModel.addNfcCardByDevice(device)
            }

            override fun onRetry() {
                viewModel.onRetry()
            }

            override fun onWiegandThirdPartyTipClicked() {
                // The fake inventory flag is set before the jump event so the card list screen
                // sees it when it handles ToNfcCardList. popTo = false keeps this screen on the
                // stack.
                managerViewModel.setFakeCardInventoryIn()
                managerViewModel.updateJumpEvent(JumpEvent.ToNfcCardList(popTo = false))
            }
        }
        // uniqueOnly delivers each distinct async result once, so a recreated view does not reopen
        // the dialog or repeat the toast. On success the pair holds the device and an optional
        // session, and a null session becomes an empty string.
        viewModel.asyncSubscribe(
            NfcCardRegisterState::addDeviceRequest,
            deliveryMode = uniqueOnly(),
            onFail = {
                appToast.showError(it)
            }, onSuccess = {
                gotoNfcTypeInView(it.first, it.second ?: "")
            })
    }

    private fun gotoNfcTypeInView(device: AccessDevice, session: String) {
        withState(viewModel) { state ->
            val single = ReadCardSingleFragment.newInstance(device, session, state.args)
            single.setCallBack(object : ReadCardSingleFragment.CallBack {
                override fun onCardSelect(result: NfcTransferResult) {
                    // The reader result is converted to a card and handed to the manager, which
                    // navigates to the result screen marked as registered by reader.
                    val card = result.toNfcCard()
                    managerViewModel.updateJumpEvent(
                        JumpEvent.ToNfcCardRegisterResult(
                            card,
                            isRegisterByReader = true
                        )
                    )
                }

                override fun onFragmentDismiss() {
                }
            })
            // Shown on childFragmentManager, so the dialog belongs to this fragment's lifecycle.
            single.show(childFragmentManager, "single")
        }
    }

    /**
     * Builds three states: loading, empty and content. Content is one row per device, and context
     * is used only for the empty-view text.
     */
    class Controller(
        val context: Context,
        val userScopesValidator: UniFiScopesValidator
    ) : AccessMultiStatusController() {

        /**
         * While null, setupDevice builds no rows, since totalSize falls back to 0 and
         * forEachIndexed is skipped.
         */
        var devices: List<AccessDevice>? by EpoxyModelProperty { null }

        var locationDeviceId: String? by EpoxyModelProperty { null }

        /**
         * Maps a device key to its animation flag and lives across rebuilds, so a toggled flag
         * persists until toggled again.
         */
        var animMap: ArrayMap<String, Boolean>? = null

        var callback: CallBack? = null

        private fun setupDevice() {
            val totalSize = devices?.size ?: 0

            // Outer background example with three devices: index 0 is first only, index 2 is last
            // only, and index 1 is neither. A single device gets neither flag.
            devices?.forEachIndexed { index, accessDevice ->
                val outerBgRes = ViewUtilsK.getOuterBGRes(
                    index == 0 && totalSize != 1,
                    index == totalSize - 1 && totalSize != 1
                )
                // The device that was just located toggles its locate animation once
                if (accessDevice is Device && accessDevice.isLocation && accessDevice.uniqueId == locationDeviceId) {
                    setAnimStatus(accessDevice.uniqueId, !getAnimStatus(accessDevice.uniqueId))
                    // Clearing isLocation stops later rebuilds with the same locationDeviceId from
                    // flipping the flag back.
                    accessDevice.isLocation = false
                }
                val runAnim = getAnimStatus(accessDevice.id())
                typeInDevicesItemView {
                    // Index plus device id keeps model ids unique within one build even if two
                    // devices share an id.
                    id("normal $index ${accessDevice.id()}")
                    uniId(accessDevice.id())
                    isAllowThirdPartyCards(userScopesValidator.isAllowThirdPartyCards)
                    deviceInfo(accessDevice)
                    // The divider is hidden under the last row only.
                    divideVisibility(index != totalSize - 1)
                    this.bgLayout(outerBgRes)
                    this.stopAnim(runAnim)
                    listener {
                        callback?.onDeviceClicked(it)
                    }
                    locationListener {
                        callback?.onLocationClicked(it)
                    }
                    wiegandTipListener {
                        callback?.onWiegandThirdPartyTipClicked()
                    }
                }
            }
        }

        override fun buildEmptyView() {
            val emptyMessageText = context.getString(R.string.access_readers_empty)
            val emptyImageResource: Int = R.drawable.uum_empty_readers
            emptyStatusView {
                // A fixed id is enough because the empty state builds just this one model.
                id(2)
                clickListener { _ ->
                    callback?.onRetry()
                }
                empty(emptyMessageText)
                emptyImageResource(emptyImageResource)
                // The empty view spans the full grid width.
                spanSizeOverride { _, _, _ -> totalSpanSize }
            }
        }

        override fun buildContentModels() {
            setupDevice()
        }

        private fun getAnimStatus(key: String): Boolean {
            checkAnimMap()
            // Keys never set read as false, so every device starts with stopAnim(false) until a
            // location toggle sets it.
            return animMap!![key] ?: false
        }

        private fun checkAnimMap() {
            if (animMap == null) {
                animMap = ArrayMap()
            }
        }

        private fun setAnimStatus(key: String, status: Boolean) {
            checkAnimMap()
            // Blank keys are never stored, so a device with a blank key always reads false.
            if (key.isNotBlank()) {
                animMap!![key] = status
            }
        }
    }
}
