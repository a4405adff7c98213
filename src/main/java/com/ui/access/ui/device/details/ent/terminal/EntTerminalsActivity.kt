/*
 * Hosts the terminal detail screens in one container, starting with the main fragment and swapping
 * in config fragments when the view model asks. Back-press and jump requests in the view-model
 * state become fragment transactions or routed launches with request code 1000 for the chime
 * picker and 1001 for the rename page. Their results return through onActivityResult, which hands
 * the new door name or the chosen chime list back to the view model. invalidate closes the
 * activity once the state marks the device as removed.
 */
package com.ui.access.ui.device.details.ent.terminal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel.JumpEvent
import com.ui.access.ui.device.details.ent.terminal.config.EntConfigFragment
import com.ui.access.ui.device.details.ent.terminal.config.EntTransferConfigFragment
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.Utility
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.data.args.LocationNameEditArg
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.SelectDeviceArgs
import com.privovio.data.models.device.SelectDeviceTabArgs
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import javax.inject.Inject

class EntTerminalsActivity : ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {

    private val viewModel: EntTerminalsViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    private fun initViewModelSubscribe() {
        // uniqueOnly delivers each request value once, so a re-subscription does not replay an old
        // back press or jump.
        viewModel.onAsync(EntTerminalsViewState::backPressedRequest, uniqueOnly()) {
            onBackPressed()
        }

        viewModel.onAsync(EntTerminalsViewState::jumpEventRequest, uniqueOnly()) {
            when (it) {
                is JumpEvent.TransferSelectConfig -> {
                    // The tag check stops a second copy being stacked when the same jump arrives
                    // while this fragment is already shown.
                    if (supportFragmentManager.findFragmentByTag("TransferSelectConfig") !is EntTransferConfigFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                EntTransferConfigFragment(),
                                "TransferSelectConfig"
                            )
                            // Putting the transaction on the back stack lets a back press return
                            // to the screen underneath.
                            addToBackStack("TransferSelectConfig")
                        }
                    }
                }
                is JumpEvent.ChangedSelectConfig -> {
                    if (supportFragmentManager.findFragmentByTag("ChangedSelectConfig") !is EntConfigFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                EntConfigFragment(),
                                "ChangedSelectConfig"
                            )
                            addToBackStack("ChangedSelectConfig")
                        }
                    }
                }
                is JumpEvent.RenameConfig -> {
                    gotoRenamePage(it.key, it.title, it.name)
                }
                is JumpEvent.PairChime -> {
                    // withState reads the current state at this moment, so the picker is built
                    // from the latest device, port and chime map.
                    withState(viewModel) { state: EntTerminalsViewState -> goPairedChime(state) }
                }
                else -> {
                }
            }
        }
    }


    /**
     * The result of this launch comes back in onActivityResult under request code 1000.
     */
    private fun goPairedChime(state: EntTerminalsViewState) {
        val args = SelectDeviceArgs(
            state.device.location?.uniqueId ?: "",
            tabs = ArrayList<SelectDeviceTabArgs>().apply {
                add(getPairedChimeTab(state))
            },
            savePairedDevice = state.device,
            title = getString(R.string.uum_paired_chimes_title)
        )
        Router.build("/da/select_chime").with("mavericks:arg", args)
            .requestCode(1000).go(this)
    }

    private fun getPairedChimeTab(state: EntTerminalsViewState): SelectDeviceTabArgs {
        return SelectDeviceTabArgs(
            deviceType = "chime",
            selectedDeviceIds = state.difChimes[state.selectedPort]?.map { it.mac ?: "" } ?: emptyList(),
            tabTitle = getString(R.string.uum_device_chime)
        )
    }

    private fun gotoRenamePage(key: String, title: String, name: String?) {
        val arg = LocationNameEditArg(
            title,
            name.orEmpty(),
            key
        )
        // Request code 1001 routes the edited name back to refreshDoorName.
        Router.build("/da/location/name").with("mavericks:arg", arg)
            .requestCode(1001).go(this)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark() = Utility.isIconDark()

    override fun createBinding(inflater: LayoutInflater) =
        ActivityContainerImmersionLayoutBinding.inflate(inflater)

    private fun initClickListener() {
    }

    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding) {
        withState(viewModel) {
            // invalidate runs on state changes, so the activity finishes as soon as removal is
            // flagged.
            if (it.isDeviceRemoved) {
                finish()
            }
        }

    }

    override fun canSwipeBack() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelSubscribe()
        initClickListener()

        // After recreation the fragment manager restores the "Main" fragment itself, so this check
        // avoids adding a duplicate on top.
        if (supportFragmentManager.findFragmentByTag("Main") !is EntTerminalsFragment) {
            supportFragmentManager.commit {
                slideInSlideOut()
                replace(R.id.container, EntTerminalsFragment(), "Main")
                addToBackStack("Main")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. Both routes put their payload under "EXTRA_DATA": the
        // rename page returns one parcelable, and the chime picker returns a list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                data?.getParcelableExtra<LocationNameEditArg>("EXTRA_DATA")?.let {
                    viewModel.refreshDoorName(it.name)
                }
            } else if (requestCode == 1000) {
                data?.getParcelableArrayListExtra<ProtectDeviceInfo>("EXTRA_DATA")?.let {
                    viewModel.refreshDifChimes(it)
                }
            }
        }
    }
}
