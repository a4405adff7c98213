/*
 * Hosts a stack of UEL terminal configuration fragments in one container and carries out the
 * navigation that the view model asks for. onCreate places UelTerminalsFragment under the tag
 * "Main", then subscribes to back-press and jump events from the view model. Jump events either
 * push a transfer-config or change-config fragment or open a rename screen through Router with a
 * request code. The rename result returns through onActivityResult and goes back to the view
 * model, and the activity closes itself once state reports the device as removed.
 */
package com.ui.access.ui.device.details.uel.terminal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.uel.terminal.configs.UelConfigFragment
import com.ui.access.ui.device.details.uel.terminal.configs.UelTransferConfigFragment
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

class UelTerminalsActivity : ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {

    @Inject
    lateinit var appToast: AppToast

    private val viewModel: UelTerminalsViewModel by activityViewModel()
    /**
     * Request code that onActivityResult matches to recognise the rename screen's result.
     */
    private val EDIT_NAME_REQUEST = 0x01

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityContainerImmersionLayoutBinding =
        ActivityContainerImmersionLayoutBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark(): Boolean = Utility.isIconDark()

    override fun canSwipeBack(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelSubscribe()
        initClickListener()
        // The fragment manager restores fragments when the activity is recreated, so the tag check
        // keeps a second main fragment from being stacked on top.
        if (supportFragmentManager.findFragmentByTag("Main") !is UelTerminalsFragment) {
            supportFragmentManager.commit {
                slideInSlideOut()
                replace(R.id.container, UelTerminalsFragment(), "Main")
                addToBackStack("Main")
            }
        }
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly keeps a value that was already delivered from firing again, for example after
        // the activity is recreated.
        viewModel.onAsync(UelTerminalsViewState::backPressedRequest, uniqueOnly()) {
            onBackPressed()
        }

        viewModel.onAsync(UelTerminalsViewState::jumpEventRequest, uniqueOnly()) {
            when (it) {
                is TerminalsCommonViewModel.JumpEvent.TransferSelectConfig -> {
                    // This tag check, and the same check for "ChangedSelectConfig", stops a
                    // repeated event from pushing a duplicate page onto the back stack.
                    if (supportFragmentManager.findFragmentByTag("TransferSelectConfig") !is UelTransferConfigFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(R.id.container, UelTransferConfigFragment(), "TransferSelectConfig")
                            addToBackStack("TransferSelectConfig")
                        }
                    }
                }

                is TerminalsCommonViewModel.JumpEvent.ChangedSelectConfig -> {
                    if (supportFragmentManager.findFragmentByTag("ChangedSelectConfig") !is UelConfigFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(R.id.container, UelConfigFragment(), "ChangedSelectConfig")
                            addToBackStack("ChangedSelectConfig")
                        }
                    }
                }

                is TerminalsCommonViewModel.JumpEvent.RenameConfig -> {
                    gotoRenamePage(it.key, it.title, it.name)
                }

                else -> {}
            }
        }
    }

    /**
     * withState reads the current state synchronously; null key, title or name become empty
     * strings before being packed into the argument sent under "mavericks:arg".
     */
    private fun gotoRenamePage(key: String?, title: String?, name: String?) = withState(viewModel) {
        Router.build("/da/location/name")
            .with(
                "mavericks:arg",
                LocationNameEditArg(
                    title ?: "",
                    name ?: "",
                    key ?: "",
                    true,
                    viewModel.getExistFloorName(it, name)
                )
            )
            .requestCode(EDIT_NAME_REQUEST)
            .go(this)
    }

    /**
     * Runs as state changes and finishes the activity as soon as isDeviceRemoved becomes true.
     */
    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding) {
        withState(viewModel) {
            if (it.isDeviceRemoved) {
                finish()
            }
        }
    }

    private fun initClickListener() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EDIT_NAME_REQUEST && data != null) {
                // If the "EXTRA_DATA" parcel is missing, the run block is skipped and no refresh
                // happens; otherwise the returned uniqueId and edited name are passed on.
                data.getParcelableExtra<LocationNameEditArg>("EXTRA_DATA")?.run {
                    viewModel.refreshFloorMappingDifConfig(uniqueId, name)
                }
            }
        }
    }
}
