/*
 * Shows a bottom sheet listing devices that can read NFC cards, driven by a presenter through the
 * TypeInDevicesView methods. onViewCreated sends the controller's add and location clicks,
 * pull-to-refresh and retry to the presenter. The presenter answers with content, empty, error or
 * no-network states, and each of these also ends the refresh animation. When a device is ready,
 * gotoNfcTypeInView opens a batch or single card reading sheet as a child and passes its results
 * to callback before this sheet dismisses itself.
 */
package com.privovio.identification.ui.register.device

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.privovio.basebusiness.ui.bottomsheet.UniFiMvpBottomSheetFragment
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.args.UserInfoArgs
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceReadCardHistory
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.user.User
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationFragmentSelectDevicesBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.register.read.batch.ReadCardBatchFragment
import com.privovio.identification.ui.register.read.single.ReadCardSingleFragment
import com.privovio.library.viewbinding.viewBinding
import java.util.Collections

class SelectDeviceFragment : UniFiMvpBottomSheetFragment<SelectDevicePresenter>(),
        TypeInDevicesView {
    private val viewBinding by viewBinding(IdentificationFragmentSelectDevicesBinding::bind)
    /**
     * Read by isBatchCard and passed with !! to the reading sheets, so it must be non-null before
     * gotoNfcTypeInView runs.
     */
    @JvmField
    var args: NfcAddArgs? = null
    /**
     * Receives card results from the reading sheets; when null, results are dropped but the sheet
     * still dismisses.
     */
    var callback: Callback? = null
    /**
     * Must be initialized before onViewCreated, which reads its adapter and sets its click
     * lambdas.
     */
    lateinit var controller: SelectDevicesController
    override fun initContentView(): Int = R.layout.identification_fragment_select_devices

    companion object {
        fun create(args: NfcAddArgs) = SelectDeviceFragment().apply {
            // Stores args in the arguments bundle under the EXTRA_DATA key.
            arguments = bundleOf("EXTRA_DATA" to args)
        }
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rvList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvList.adapter = controller.adapter
        // A device click starts adding a card with that device; a location click passes only the
        // device's uniqueId.
        controller.addNfc = { presenter.addNfcCardByDevice(it) }
        controller.locationListener = { presenter.setLocation(it.uniqueId) }
        // Only pull-to-refresh is used; load-more paging is turned off.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.statusView.setOnRetryClickListener { presenter.onRetry() }
        viewBinding.refreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun showLoading() {
        viewBinding.statusView.showLoading()
    }

    override fun hideProgress() {
        baseActivity.hideProgressDialog()
    }

    override fun gotoNfcTypeInView(device: Device, session: String) {
        // Does nothing when the fragment is no longer attached to a context.
        context?.let {
            if (isBatchCard()) {
                ReadCardBatchFragment.newInstance(device, session, args!!).apply {
                    callBack = object : ReadCardBatchFragment.CallBack {
                        override fun onFragmentDismiss() {
                            // Allowing state loss lets this sheet close even after its state has
                            // been saved, where plain dismiss would throw.
                            this@SelectDeviceFragment.dismissAllowingStateLoss()
                        }

                        override fun onAddCardsResult(nfcResults: MutableList<NfcTransferResult>) {
                            // Results are forwarded before dismissing, so the receiver gets them
                            // while this sheet still exists.
                            this@SelectDeviceFragment.callback?.onCardsResult(nfcResults)
                            this@SelectDeviceFragment.dismiss()
                        }
                    }
                }.show(childFragmentManager, "batch")
            } else {
                ReadCardSingleFragment.newInstance(device, session, args!!).apply {
                    callBack = object : ReadCardSingleFragment.CallBack {
                        override fun onCardSelect(result: NfcTransferResult) {
                            // Wraps the one result in a single-element list so both reading paths
                            // report through the same Callback method.
                            this@SelectDeviceFragment.callback?.onCardsResult(Collections.singletonList(result))
                            this@SelectDeviceFragment.dismiss()
                        }

                        override fun onFragmentDismiss() {
                            this@SelectDeviceFragment.dismissAllowingStateLoss()
                        }

                        override fun onWorkerSelect(simpleWorkerInfo: User?) {
                            // Sets userInfo on the existing args object from the chosen worker; a
                            // null worker gives a UserInfoArgs of all nulls, and nothing changes
                            // when args is null.
                            this@SelectDeviceFragment.args = this@SelectDeviceFragment.args?.apply {
                                userInfo = UserInfoArgs(simpleWorkerInfo?.uniqueId, simpleWorkerInfo?.firstName, simpleWorkerInfo?.lastName, simpleWorkerInfo?.userAvatar)
                            }
                        }
                    }
                }.show(childFragmentManager, "single")
            }
        }
    }

    override fun showProgress() {
        baseActivity.showProgressDialog()
    }

    override fun showByPhone(show: Boolean) {
        viewBinding.btByPhone.visibility = View.GONE
    }

    /**
     * devices arrives grouped as a list of lists; the controller rebuilds its models from both
     * lists once refresh has ended.
     */
    override fun showContent(devices: List<List<Device>>, historyList: List<DeviceReadCardHistory>) {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.statusView.showContent()
        controller.devices = devices
        controller.history = historyList
        controller.requestModelBuild()
    }

    override fun setLocationFinish(uniqueId: String) {
        // Records which device was located, then rebuilds so the controller's models pick up the
        // new id.
        controller.locationDeviceId = uniqueId
        controller.requestModelBuild()
    }

    override fun showEmpty() {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.statusView.showEmpty()
    }

    override fun showNoNetwork() {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.statusView.showNoNetwork()
    }

    override fun showError() {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.statusView.showError()
    }

    private fun isBatchCard(): Boolean {
        // For example, isFrom "ADD_NFC_FOR_VISITOR" opens the batch reader, while any other value
        // or null args opens the single reader.
        return "ADD_NFC_BATCH" == args?.isFrom || "ADD_NFC_FOR_VISITOR" == args?.isFrom
    }

    /**
     * Implemented by the host to receive the cards read, always as a list, one element long from
     * the single reader.
     */
    interface Callback {
        fun onCardsResult(nfcResults: List<NfcTransferResult>)
    }
}
