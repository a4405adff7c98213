/*
 * Hosts a stack of terminal-configuration screens in one container and drives their navigation
 * from a view model scoped to the activity. onCreate subscribes to the view model's back and jump
 * requests before it places the main fragment, so later events become fragment replacements or a
 * launch of the chime picker. The picker sends its selection back through onActivityResult, which
 * passes the returned devices to the view model. Each render pass checks whether the device has
 * been removed and closes the screen if so.
 */
package com.ui.access.ui.device.details.uah.terminal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.uah.terminal.configs.UahConfigFragment
import com.ui.access.ui.device.details.uah.terminal.configs.UahTransferConfigFragment
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.Utility
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.SelectDeviceArgs
import com.privovio.data.models.device.SelectDeviceTabArgs
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import javax.inject.Inject

class UahTerminalsActivity : ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {
    /**
     * Scoped to the activity, so the fragments shown in the container read and update this same
     * state.
     */
    private val viewModel: UahTerminalsViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelSubscribe()
        initClickListener()
        val tag = "Main"
        // The transaction is skipped when the main fragment is already attached under its tag, as
        // when the back stack is restored after recreation, so no duplicate entry is pushed.
        if (supportFragmentManager.findFragmentByTag(tag) !is UahTerminalsFragment) {
            supportFragmentManager.commit {
                slideInSlideOut()
                replace(R.id.container, UahTerminalsFragment(), tag)
                addToBackStack(tag)
            }
        }
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return Utility.isIconDark()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityContainerImmersionLayoutBinding {
        return ActivityContainerImmersionLayoutBinding.inflate(inflater)
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly delivers each distinct request value once, so subscribing again after
        // recreation does not replay a back press that was already handled.
        viewModel.onAsync(
            UahTerminalsViewState::backPressedRequest,
            uniqueOnly()
        ) {
            onBackPressed()
        }
        viewModel.onAsync(
            UahTerminalsViewState::jumpEventRequest,
            uniqueOnly()
        ) {
            when (it) {
                is TerminalsCommonViewModel.JumpEvent.TransferSelectConfig -> {
                    val tag = "TransferSelectConfig"
                    // This uses the same tag guard as onCreate, so a repeated jump event while
                    // this config screen is showing does not stack a second copy.
                    if (supportFragmentManager.findFragmentByTag(tag) !is UahTransferConfigFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(R.id.container, UahTransferConfigFragment(), tag)
                            addToBackStack(tag)
                        }
                    }
                }
                is TerminalsCommonViewModel.JumpEvent.ChangedSelectConfig -> {
                    val tag = "ChangedSelectConfig"
                    if (supportFragmentManager.findFragmentByTag(tag) !is UahConfigFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(R.id.container, UahConfigFragment(), tag)
                            addToBackStack(tag)
                        }
                    }
                }
                is TerminalsCommonViewModel.JumpEvent.PairChime -> {
                    // The current state is read at the moment of the event, so the picker gets the
                    // latest device and chime list.
                    withState(viewModel) { state ->
                        goPairedChime(state)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun goPairedChime(state: UahTerminalsViewState) {
        val device = state.device
        val tabList = mutableListOf<SelectDeviceTabArgs>()
        tabList.add(getPairedChimeTab(state))
        // A device with no location sends an empty location id instead of null. The picker opens
        // with a single chime tab, and the current device is the one whose pairing is saved.
        val selectDeviceArgs = SelectDeviceArgs(
            state.device.location?.uniqueId ?: "",
            tabs = tabList,
            savePairedDevice = device,
            title = getString(R.string.uum_paired_chimes_title)
        )
        // Result is delivered to onActivityResult with request code 1000
        Router.build("/da/select_chime")
            .with(Mavericks.KEY_ARG, selectDeviceArgs)
            .requestCode(1000)
            .go(this)
    }

    private fun getPairedChimeTab(state: UahTerminalsViewState): SelectDeviceTabArgs {
        // Chimes that are already paired are pre-selected by MAC. A chime with no MAC adds an
        // empty string, so the id list keeps the same length as difChimes.
        return SelectDeviceTabArgs(
            deviceType = "chime",
            selectedDeviceIds = state.difChimes.map { it.mac ?: "" },
            tabTitle = getString(R.string.uum_device_chime)
        )
    }

    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding) {
        // This runs on state changes. Once isDeviceRemoved becomes true the activity finishes, and
        // every config fragment in its container goes with it.
        withState(viewModel) {
            if (it.isDeviceRemoved) finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled picker or a null intent leaves the chime list unchanged. Only an OK
            // result that carries data can reach the view model.
            1000 -> if (resultCode == Activity.RESULT_OK && data != null) {
                val list: ArrayList<ProtectDeviceInfo>? =
                    data.getParcelableArrayListExtra("EXTRA_DATA")
                // A result without an EXTRA_DATA list is ignored, the same way as a cancelled
                // result.
                if (list != null) {
                    viewModel.refreshDifChimes(list)
                }
            }
        }
    }

    private fun initClickListener() {

    }

    override fun canSwipeBack(): Boolean {
        return false
    }
}
