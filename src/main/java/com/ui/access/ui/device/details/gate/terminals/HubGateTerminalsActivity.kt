/*
 * Hosts the gate hub terminal screens in one container, swapping fragments and opening name-edit
 * screens in response to jump events posted to the view model. onCreate subscribes to the view
 * model's backPressedRequest and jumpEventRequest async properties. Each jump event either
 * replaces the fragment in R.id.container under a fixed tag or routes to a name-edit screen with a
 * request code. Edited names come back through onActivityResult, which chooses a view model
 * refresh call by request code. invalidate finishes the activity once state reports the device
 * removed.
 */
package com.ui.access.ui.device.details.gate.terminals

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.gate.terminals.config.GateConfigFragment
import com.ui.access.ui.device.details.gate.terminals.config.GateTransferConfigFragment
import com.ui.access.ui.device.details.gate.terminals.setup.HubGateClosingActionFragment
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.Utility
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.data.args.LocationNameEditArg
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import javax.inject.Inject

class HubGateTerminalsActivity :
    ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {

    @Inject
    lateinit var appToast: AppToast

    private val viewModel: HubGateTerminalsViewModel by activityViewModel()

    /**
     * Request codes for the name-edit screen; onActivityResult tells the three rename targets
     * apart only by these values, so they must stay distinct.
     */
    val EDIT_GATE_NAME_REQUEST = 0x01

    val EDIT_SIDE_DOOR_NAME_REQUEST = 0x02

    val EDIT_OPER_NAME_REQUEST = 0x03

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscriptions are made after super.onCreate so the view model and binding from the base
        // activity are ready before any event is handled.
        initViewModelSubscribe()
        initClickListener()
    }

    override fun canSwipeBack(): Boolean {
        return false
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return Utility.isIconDark()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityContainerImmersionLayoutBinding =
        ActivityContainerImmersionLayoutBinding.inflate(inflater)

    override fun onBackPressedSupport() {
        // With at most one back stack entry and something other than the main list on top, a plain
        // back press would leave the activity. It posts a Main jump instead: for example, a count
        // of 1 with GateConfigFragment on top replaces it with HubGateTerminalsFragment.
        if (supportFragmentManager.backStackEntryCount <= 1 && topFragment !is HubGateTerminalsFragment) {
            viewModel.jumpEventChange(HubGateTerminalsViewModel.JumpEvent.Main)
            return
        }
        super.onBackPressedSupport()
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly keeps a request value that was already delivered from being handled again
        // when the subscription is re-run after a lifecycle restart.
        viewModel.onAsync(HubGateTerminalsViewState::backPressedRequest, uniqueOnly()) {
            onBackPressed()
        }
        viewModel.onAsync(HubGateTerminalsViewState::jumpEventRequest, uniqueOnly()) {
            when (it) {
                is HubGateTerminalsViewModel.JumpEvent.Main -> {
                    val tag = "Main"
                    // Skips the transaction when a fragment with this tag is already present, so
                    // repeated Main events do not stack copies of the list.
                    if (supportFragmentManager.findFragmentByTag(tag) !is HubGateTerminalsFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                HubGateTerminalsFragment(),
                                tag
                            )
                            addToBackStack(tag)
                        }
                    }
                }

                is HubGateTerminalsViewModel.JumpEvent.GateClosingAction -> {
                    // The tag includes the boolean, giving "GateClosingActiontrue" or
                    // "GateClosingActionfalse", so the two variants are looked up separately and
                    // each is checked for duplicates only against itself.
                    val tag = "GateClosingAction" + it.addToBackStack
                    val addToBackStack = it.addToBackStack
                    if (supportFragmentManager.findFragmentByTag(tag) !is HubGateClosingActionFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                HubGateClosingActionFragment(),
                                tag
                            )
                            // When false, the replaced fragment cannot be returned to with Back.
                            // Combined with the back stack check in onBackPressedSupport, a back
                            // press then leads to the Main jump.
                            if (addToBackStack) {
                                addToBackStack(tag)
                            }
                        }
                    }
                }

                is HubGateTerminalsViewModel.JumpEvent.TransferSelectConfig -> {
                    val tag = "GateTransferConfigFragment"
                    if (supportFragmentManager.findFragmentByTag(tag) !is GateTransferConfigFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                GateTransferConfigFragment(),
                                tag
                            )
                            addToBackStack(tag)
                        }
                    }
                }

                is HubGateTerminalsViewModel.JumpEvent.RealSelectConfig -> {
                    val tag = "GateConfigFragment"
                    if (supportFragmentManager.findFragmentByTag(tag) !is GateConfigFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                GateConfigFragment(),
                                tag
                            )
                            addToBackStack(tag)
                        }
                    }
                }

                is HubGateTerminalsViewModel.JumpEvent.RenameGateOperConfig -> {
                    // Each rename event opens the same name-edit route and differs only in the
                    // request code, which later decides which name is refreshed.
                    showRenameDialog(it.name, EDIT_OPER_NAME_REQUEST)
                }

                is HubGateTerminalsViewModel.JumpEvent.RenameGateDoor-> {
                    showRenameDialog(it.name, EDIT_GATE_NAME_REQUEST)
                }

                is HubGateTerminalsViewModel.JumpEvent.RenameSideDoor->{
                    showRenameDialog(it.name, EDIT_SIDE_DOOR_NAME_REQUEST)
                }
            }
        }
    }

    private fun showRenameDialog(name: String?, code: Int) {
        // The argument carries the localized title and the current name, with null sent as an
        // empty string, under the "mavericks:arg" key.
        Router.build("/da/location/name")
            .with("mavericks:arg", LocationNameEditArg(getString(R.string.uum_name_v2), name ?: ""))
            .requestCode(code)
            .go(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are used. Cancelled edits, unknown request codes, and results
        // without data or without a parcelable under "EXTRA_DATA" are ignored without any message.
        if (resultCode == RESULT_OK) {
            if (requestCode == EDIT_OPER_NAME_REQUEST) {
                if (data != null) {
                    val arg = data.getParcelableExtra<LocationNameEditArg>("EXTRA_DATA")
                    if (arg != null) {
                        viewModel.refreshGateOperName(arg.name)
                    }
                }
            } else if (requestCode == EDIT_GATE_NAME_REQUEST) {
                if (data != null) {
                    val arg = data.getParcelableExtra<LocationNameEditArg>("EXTRA_DATA")
                    if (arg != null) {
                        viewModel.refreshGateName(arg.name)
                    }
                }
            } else if (requestCode == EDIT_SIDE_DOOR_NAME_REQUEST) {
                if (data != null) {
                    val arg = data.getParcelableExtra<LocationNameEditArg>("EXTRA_DATA")
                    if (arg != null) {
                        viewModel.refreshSideDoorName(arg.name)
                    }
                }
            }
        }

    }

    /**
     * invalidate can run on every state change, so finish is called each time state still reports
     * the device removed.
     */
    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding)= withState(viewModel) {
        if (it.isDeviceRemoved) {
            finish()
        }
    }

    private fun initClickListener() {

    }
}
