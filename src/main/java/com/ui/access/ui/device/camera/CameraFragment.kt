/*
 * Hosts either the camera detail page or the detection zone page inside flContent, picked from the
 * Parcelable args, and turns view model navigation events into router jumps or child swaps.
 * Subscriptions are registered before the first child is loaded, so events raised by the child
 * reach this fragment. While the zone page is on top, a back press either returns the current zone
 * id to the caller, when opened from the dashboard, or swaps back to the details page. Results for
 * request codes 1 and 2 flow back into the view model as a selected config index or a zone looked
 * up by id.
 */
package com.ui.access.ui.device.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.ui.device.camera.zone.CameraDetectionZoneFragment
import com.privovio.basebusiness.databinding.UlpFragmentContentLayoutBinding
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.library.BaseFragment
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.router.core.OnCompleteListener
import com.privovio.router.core.UriRequest
import timber.log.Timber

/**
 * Camera detail fragment for Protect detail page
 */
class CameraFragment : MvRxFragmentWithBinding<UlpFragmentContentLayoutBinding>() {

    /**
     * Null when the fragment was not built through create; every flag check below compares against
     * a literal Boolean, so null args fails both the true and the false checks.
     */
    val args: ProtectDeviceInfoArgs? by lazy {
        arguments?.getParcelable<ProtectDeviceInfoArgs>(Mavericks.KEY_ARG)
    }

    val viewModel: CameraDetailsViewModel by fragmentViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): UlpFragmentContentLayoutBinding {
        return UlpFragmentContentLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
    }

    override fun invalidate(binding: UlpFragmentContentLayoutBinding) = Unit

    override fun onViewCreated(binding: UlpFragmentContentLayoutBinding, savedInstanceState: Bundle?) {
        initViewModelSubscribe()
        loadRootFragment(R.id.flContent, getFragment())
    }

    /**
     * Picks the first child: the zone page only when showZonePageDefault is explicitly true,
     * otherwise the details page.
     */
    private fun getFragment(): BaseFragment {
        return if (args?.showZonePageDefault == true) {
            CameraDetectionZoneFragment()
        } else {
            CameraDetailsFragment()
        }
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly keeps repeated emissions of the same state value from firing the callback
        // again.
        viewModel.selectSubscribe(CameraDetailsViewState::configChanged, uniqueOnly()) {
            (activity as? ICameraConfigChanges)?.onConfigurationChanged(it, it)
        }
        viewModel.onAsync(
            CameraDetailsViewState::backPressedRequest,
            uniqueOnly()
        ) {
            activity?.onBackPressed()
        }
        viewModel.onAsync(
            CameraDetailsViewState::jumpEventRequest,
            uniqueOnly()
        ) {
            when (it) {
                is CameraDetailsViewModel.JumpEvent.SelectConfigPage -> {
                    // Request code 1 routes the picked result to the config branch of
                    // onActivityResult.
                    Router.build("/basebusiness/select/check").with(
                        Mavericks.KEY_ARG,
                        it.args
                    ).requestCode(1).go(this@CameraFragment)
                }

                is CameraDetailsViewModel.JumpEvent.ConnectedHub -> {
                    Router.build("/da/details")
                        .with(Mavericks.KEY_ARG, it.args).go(
                            this@CameraFragment,
                            object : OnCompleteListener {
                                override fun onSuccess(request: UriRequest) {
                                    // The explicit false check means null args keeps the activity
                                    // open.
                                    if (args?.fromDashboardLocation == false) {
                                        // After the detail page starts, the current activity needs to be closed, and the current detail page does not need to be kept
                                        baseActivity?.finish()
                                    }
                                }

                                override fun onError(request: UriRequest, resultCode: Int) = Unit
                            })
                }

                is CameraDetailsViewModel.JumpEvent.ProtectApp -> {
                    // open ProtectApp
                    if (activity != null) {
                        AppUtils.openProtectAppLegacy(baseActivity)
                    }
                }

                CameraDetailsViewModel.JumpEvent.DetectionZone -> {
                    // From the dashboard, the zone page opens as a new camera screen with request
                    // code 2, so the chosen zone id comes back through onActivityResult; the
                    // rebuilt args copy the current fields and set the last argument to true.
                    if (args?.fromDashboardLocation == true) {
                        // 此时 Detection Zone 页面关闭后需要带回结果
                        val newArgs = ProtectDeviceInfoArgs(
                            args?.isConnectedWithHubGateDoor ?: false,
                            args?.isConnectedWithHubGateDoor ?: false, args?.protectDevice ?: ProtectDeviceInfo(),
                            args?.needPopDevicesIds ?: emptySet(), args?.fromDashboardLocation ?: false, true
                        )
                        Router.build("/da/camera").with(
                            Mavericks.KEY_ARG,
                            newArgs
                        ).requestCode(2).go(this@CameraFragment)
                    } else {
                        // Otherwise the zone page replaces the current child in place, and
                        // onBackPressedSupport swaps the details page back in.
                        loadRootFragment(R.id.flContent, CameraDetectionZoneFragment())
                    }
                }
                // The detail fragment handles its own jumps (rename, network, access devices).
                else -> Unit
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Back presses are intercepted only while the zone page is the top child; any other child
        // gets the default handling.
        if (topChildFragment is CameraDetectionZoneFragment) {
            // 从 Dashboard 中跳转进来，此时 Detection Zone 页面需要返回结果
            if (args?.fromDashboardLocation == true) {
                withState(viewModel) {
                    val intent = Intent()
                    // Uses the same EXTRA_DATA key that the request code 2 branch reads, so a zone
                    // page opened from this fragment hands its zone id back here.
                    intent.putExtra("EXTRA_DATA", it.curSmartDetectZone?.id)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            } else {
                loadRootFragment(R.id.flContent, CameraDetailsFragment())
            }
            // Returning true consumes the press in both branches.
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult requestCode:$requestCode resultCode:$resultCode")
        // Canceled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // -1 marks a missing extra and is skipped along with a null intent.
                    val selectIndex = data?.getIntExtra("EXTRA_DATA", -1)
                    if (selectIndex != null && selectIndex != -1) {
                        viewModel.refreshDifConfig(selectIndex)
                    }
                }
                2 -> {
                    val id = data?.getIntExtra("EXTRA_DATA", -1)
                    if (id != null && id != -1) {
                        // Looks the id up among the device's smart detect zones; for example, id 3
                        // with zones [1, 3] selects the second zone, and an id with no match
                        // changes nothing.
                        withState(viewModel) { state ->
                            state.protectDevice?.smartDetectZones?.firstOrNull { zone -> zone.id == id }
                                ?.let { zone -> viewModel.selectSmartZone(zone) }
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Stores args under Mavericks.KEY_ARG, the key the args property and fragmentViewModel
         * read back.
         */
        fun create(args: ProtectDeviceInfoArgs) = CameraFragment().apply {
            arguments = bundleOf(
                Mavericks.KEY_ARG to args
            )
        }
    }
}
