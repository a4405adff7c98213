/*
 * Shows the user's card-reader devices from a view model shared with the host activity, lets them
 * start a card read on one of them, and hands the read cards back to the calling activity.
 * `invalidate` turns `deviceRequest` into the controller's loading, empty, content or error view.
 * Tapping a row calls `addNfcCardByDevice`; when `addDeviceRequest` then succeeds, a batch or
 * single read dialog opens, chosen by `args.isFrom`. The dialog callbacks set the activity result
 * and finish it. After a non-empty card load, a one-shot build listener scrolls the list back to
 * the top.
 */
package com.privovio.identification.ui.choose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.privovio.base.utils.ViewUtilsK.getOuterBGRes
import com.privovio.base.utils.ViewUtilsK.setupDefList
import com.privovio.base.utils.ViewUtilsK.showBaseLoading
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R as BusinessR
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.args.UserInfoArgs
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceReadCardHistory
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.user.User
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationFragmentNfcCardListBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.choose.model.ChooseNfcCardSearchEmptyModel_
import com.privovio.identification.ui.register.device.TypeInDevicesItemViewModel_
import com.privovio.identification.ui.register.read.batch.ReadCardBatchFragment
import com.privovio.identification.ui.register.read.single.ReadCardSingleFragment
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class ChooseNfcCardFragment : MvRxFragmentWithBinding<IdentificationFragmentNfcCardListBinding>() {

    @Inject
    lateinit var appToast: AppToast
    /**
     * Scoped to the activity, so this state is the same instance other screens in that activity
     * read and write.
     */
    private val viewModel: ChooseNfcCardViewModel by activityViewModel()
    @Inject
    lateinit var controller: Controller
    /**
     * Runs after a model build: it scrolls to the top and then unregisters itself, so it fires for
     * one build only. If `requireBinding` throws, `runCatching` swallows it and the removal is
     * skipped too.
     */
    private val finishedBuildControllerListener = OnModelBuildFinishedListener {
        runCatching {
            requireBinding().rvList.smoothScrollToPosition(0)
            removeFinishedBuildControllerListener()
        }
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IdentificationFragmentNfcCardListBinding {
        return IdentificationFragmentNfcCardListBinding.inflate(inflater)
    }

    /**
     * Two requests drive two indicators: the page-wide loading overlay follows `addDeviceRequest`,
     * and the list status follows `deviceRequest`. An uninitialized `deviceRequest` changes
     * nothing.
     */
    override fun invalidate(binding: IdentificationFragmentNfcCardListBinding) = withState(viewModel) { state ->
        showBaseLoading(state.addDeviceRequest is Loading)
        when (state.deviceRequest) {
            is Success -> {
                // The empty check looks at `devices`, but the content shows `toShowDevices`. So
                // with `devices` non-empty and `toShowDevices` empty, the content path runs and
                // the controller adds its search-empty row instead.
                if (state.devices.isEmpty() && state.cards.isEmpty()) {
                    controller.showEmpty()
                } else {
                    controller.devices = state.toShowDevices
                    controller.cards = state.cards
                    controller.history = state.historyList
                    controller.locationDeviceId = state.deviceId
                    controller.showContent(true)
                }
            }
            is Loading -> {
                // A reload with `showLoading` false leaves the current list on screen until the
                // new result arrives.
                if (state.showLoading) {
                    controller.showLoading()
                }
            }
            is Fail -> {
                controller.showError(ErrorUtils.getErrorMessage(state.deviceRequest.error))
            }
            else -> Unit
        }
    }

    override fun onViewCreated(binding: IdentificationFragmentNfcCardListBinding, savedInstanceState: Bundle?) {
        with(binding) {
            setupDefList(rvList, controller.adapter)
            rvList.withOuterPadding(top = BusinessR.dimen.page_top_space)
        }
        // The controller's retry listener is also attached to the empty-state model in
        // `buildEmptyModels`, so both retry paths end in `onRetry(true)`.
        controller.setOnRetryClickListener { _ ->
            viewModel.onRetry(true)
        }
        controller.setBuildEmptyModelsCallback { buildEmptyModels(this) }
        // Rows report clicks through this object: a location tap stores the device id as
        // `locationDeviceId`, and a device tap starts `addDeviceRequest`.
        controller.callback = object : CallBack {
            override fun onLocationClicked(device: Device) {
                viewModel.setLocation(device.uniqueId)
            }

            override fun onDeviceClicked(device: Device) {
                viewModel.addNfcCardByDevice(device)
            }

        }
        // On success the value is a device paired with a nullable session; a null session is
        // passed on as "". `uniqueOnly` keeps the same result from opening a second dialog when
        // the subscription re-delivers it.
        asyncSubscribe(
            viewModel,
            ChooseNfcCardViewState::addDeviceRequest,
            onFail = {
                appToast.showError(it)
            },
            deliveryMode = uniqueOnly(),
            onSuccess = {
                gotoNfcTypeInView(it.first, it.second ?: "")
            }
        )
        // Only a non-empty card list arms the scroll-to-top listener, which then acts on the next
        // controller build.
        asyncSubscribe(
            viewModel,
            ChooseNfcCardViewState::cardsRequest,
            deliveryMode = uniqueOnly(),
            onSuccess = {
                withState(viewModel) { state ->
                    if (state.cards.isNotEmpty()) {
                        controller.addModelBuildListener(finishedBuildControllerListener)
                    }
                }
            }
        )
    }

    private fun removeFinishedBuildControllerListener() {
        controller.removeModelBuildListener(finishedBuildControllerListener)
    }

    /**
     * This is the status view shown by `controller.showEmpty()`. The span override stretches it
     * across every column of the list.
     */
    private fun buildEmptyModels(statusController: MultiStatusController) {
        EmptyStatusViewModel_()
            .id(2)
            .clickListener(controller.retryClickListener)
            .empty(getString(R.string.access_readers_empty))
            .emptyImageResource(R.drawable.uum_empty_readers)
            .spanSizeOverride { _, _, _ -> controller.totalSpanSize }
            .also { statusController.add(it) }
    }

    /**
     * `state` is captured when the dialog opens, so the callbacks below read `args` from that
     * snapshot.
     */
    private fun gotoNfcTypeInView(device: Device, session: String) = withState(viewModel) { state ->
        if (isBatchCard()) {
            ReadCardBatchFragment.newInstance(device, session, state.args).apply {
                callBack = object : ReadCardBatchFragment.CallBack {
                    // Each transfer result becomes one `NfcCard` marked checked. For example, two
                    // results give a two-card list under `EXTRA_NFC_CARD_LIST`, and the host
                    // activity finishes with `RESULT_OK`.
                    override fun onAddCardsResult(nfcResults: List<NfcTransferResult>) {
                        val data = Intent()
                        val cards = arrayListOf<NfcCard>()
                        nfcResults.forEach { cards.add(NfcCard().apply {
                            status = 5
                            note = it.display_id
                            token = it.md5_token
                            card_type = it.type
                            isChecked = true
                            sys_id = it.sysId
                            alias = it.alias
                        }) }
                        data.putExtra("EXTRA_NFC_CARD_LIST", cards)
                        data.putExtra("EXTRA_SELECT_CARD_FROM_READER", true)
                        this@ChooseNfcCardFragment.activity?.setResult(Activity.RESULT_OK, data)
                        this@ChooseNfcCardFragment.activity?.finish()
                    }

                    override fun onFragmentDismiss() {
                    }
                }
                show(this@ChooseNfcCardFragment.childFragmentManager, "batch")
            }
        } else {
            ReadCardSingleFragment.newInstance(device, session, state.args).apply {
                callBack = object : ReadCardSingleFragment.CallBack {
                    override fun onCardSelect(result: NfcTransferResult) {
                        // When `onlyReturnNfcInfo` is false, the activity finishes with
                        // `RESULT_OK` and no data. Otherwise it gets a one-card list built the
                        // same way as in batch mode.
                        if (!state.args.onlyReturnNfcInfo) {
                            this@ChooseNfcCardFragment.activity?.setResult(Activity.RESULT_OK)
                        } else {
                            val data = Intent()
                            val cards = arrayListOf<NfcCard>()
                            cards.add(NfcCard().apply {
                                status = 5
                                note = result.display_id
                                token = result.md5_token
                                card_type = result.type
                                isChecked = true
                                sys_id = result.sysId
                                alias = result.alias
                            })
                            data.putExtra("EXTRA_NFC_CARD_LIST", cards)
                            data.putExtra("EXTRA_SELECT_CARD_FROM_READER", true)
                            this@ChooseNfcCardFragment.activity?.setResult(Activity.RESULT_OK, data)
                        }
                        this@ChooseNfcCardFragment.activity?.finish()
                    }

                    // Writes the chosen worker into the shared `args`. A null user yields a
                    // `UserInfoArgs` whose four fields are all null.
                    override fun onWorkerSelect(simpleWorkerInfo: User?) {
                        state.args.setUserInfo(
                            UserInfoArgs(
                                simpleWorkerInfo?.uniqueId,
                                simpleWorkerInfo?.firstName,
                                simpleWorkerInfo?.lastName,
                                simpleWorkerInfo?.userAvatar
                            )
                        )
                    }

                    override fun onFragmentDismiss() {
                    }

                }
                show(this@ChooseNfcCardFragment.childFragmentManager, "single")
            }
        }
    }

    /**
     * Only the two listed `isFrom` values select batch reading; any other value, including null,
     * uses the single-card dialog.
     */
    private fun isBatchCard(): Boolean = withState(viewModel) {
        return@withState it.args.isFrom == "ADD_NFC_BATCH" || it.args.isFrom == "ADD_NFC_FOR_VISITOR"
    }

    /**
     * Bridge from the controller's row listeners back to the fragment, so the controller needs no
     * reference to the view model.
     */
    interface CallBack {

        fun onLocationClicked(device: Device)

        fun onDeviceClicked(device: Device)
    }

    /**
     * Builds the device rows for the list's content state. The loading, empty and error states
     * come from the `AccessMultiStatusController` base.
     */
    class Controller(val context: Context) : AccessMultiStatusController() {

        var devices: List<Device>? by EpoxyModelProperty { null }

        var cards: List<NfcCard>? by EpoxyModelProperty { null }

        var history: List<DeviceReadCardHistory>? by EpoxyModelProperty { null }

        var locationDeviceId: String? by EpoxyModelProperty { null }

        /**
         * Per-device flag, keyed by `uniqueId`, that is passed to each row as `stopAnim`. It is
         * created lazily on first read or write.
         */
        var animMap: ArrayMap<String, Boolean>? = null

        var callback: CallBack? = null

        /**
         * Null `devices` adds no content models. An empty list adds a single search-empty row
         * whose listener does nothing.
         */
        override fun buildContentModels() {
            devices?.let {
                if (it.isEmpty()) {
                    ChooseNfcCardSearchEmptyModel_().apply {
                        id("empty")
                        listener {}
                    }.also {
                        add(it)
                    }
                } else {
                    setupDevice()
                }
            }
        }

        private fun setupDevice() {
            // Used to mark the first and last rows; with one device, both index checks refer to
            // index 0.
            val deviceSize = devices?.size ?: 0
            devices?.forEachIndexed { index, sysInfo ->
                // A location click on the current device toggles its animation state once
                if (sysInfo.isLocation && sysInfo.uniqueId == locationDeviceId) {
                    sysInfo.uniqueId?.let {
                        setAnimStatus(it, !getAnimStatus(it))
                    }
                    // Clears the flag on the `Device` object itself, so a later rebuild with the
                    // same list does not flip the animation state back.
                    sysInfo.isLocation = false
                }
                // A device with no entry in the map reads as false, meaning the animation is not
                // stopped.
                val stopAnim = getAnimStatus(sysInfo.uniqueId)
                TypeInDevicesItemViewModel_().apply {
                    // The `uniqueId` keeps model ids distinct per device; two devices sharing a
                    // `uniqueId` would collide.
                    id("normal ${sysInfo.uniqueId}")
                    uniId(sysInfo.uniqueId)
                    isRecent(false)
                    type(sysInfo.deviceType)
                    location(DeviceHelper.getDeviceAliasName(
                        context,
                        sysInfo,
                        sysInfo.floorName.orEmpty(),
                        sysInfo.doorName.orEmpty()
                    ))
                    deviceInfo(sysInfo)
                    device(
                        DeviceHelper.getDeviceAliasName(
                            context,
                            sysInfo,
                            sysInfo.floorName.orEmpty(),
                            sysInfo.doorName.orEmpty()
                        )
                    )
                    // Every row except the last shows a divider.
                    divideVisibility(index != deviceSize - 1)
                    // With three devices, index 0 gets the first-row background, index 2 the
                    // last-row one, and index 1 neither. A single device gets neither flag. The
                    // final argument is true for every row except the last.
                    bgLayout(getOuterBGRes(index == 0 && deviceSize != 1, index == deviceSize - 1 && deviceSize != 1, false, index != deviceSize - 1))
                    stopAnim(stopAnim)
                    listener {
                        callback?.onDeviceClicked(it!!)
                    }
                    locationListener {
                        callback?.onLocationClicked(it!!)
                    }
                }.also { add(it) }
            }
        }

        /**
         * Passing a null key is allowed: `ArrayMap` returns null for a missing entry, which this
         * turns into false.
         */
        private fun getAnimStatus(key: String?): Boolean {
            checkAnimMap()
            return animMap?.get(key)
                ?: false
        }

        private fun checkAnimMap() {
            if (animMap == null) {
                animMap = ArrayMap()
            }
        }

        private fun setAnimStatus(key: String, status: Boolean) {
            checkAnimMap()
            // Blank ids are never stored, so their rows always read false from `getAnimStatus`.
            if (key.isNotBlank()) {
                animMap?.put(key, status)
            }
        }
    }
}
