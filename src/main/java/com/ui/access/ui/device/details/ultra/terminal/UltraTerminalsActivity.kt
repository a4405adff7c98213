/*
 * Hosts the Ultra terminal configuration screens in a single container and turns requests from
 * UltraTerminalsViewModel into navigation. It subscribes to three async requests: a back press,
 * finishing with a result, and jump events that swap the transfer or changed config fragment into
 * the container. A back press with at most one back stack entry goes to the view model instead of
 * popping the stack, and a state marked as device removed closes the activity.
 */
package com.ui.access.ui.device.details.ultra.terminal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.ultra.terminal.config.UltraConfigFragment
import com.ui.access.ui.device.details.ultra.terminal.config.UltraTransferConfigFragment
import com.privovio.basebusiness.databinding.ActivityContainerImmersionLayoutBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.Utility
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.library.mvrx.activityViewModel
import com.ui.access.R
import javax.inject.Inject

class UltraTerminalsActivity : ConsoleActivity<ActivityContainerImmersionLayoutBinding>() {

    /**
     * Set by AccessInjector when initInjector runs.
     */
    @Inject
    lateinit var appToast: AppToast

    /**
     * Scoped to the activity, so the same instance survives each fragment replacement in the
     * container.
     */
    private val viewModel: UltraTerminalsViewModel by activityViewModel()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelSubscribe()
        initClickListener()
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return Utility.isIconDark()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityContainerImmersionLayoutBinding {
        return ActivityContainerImmersionLayoutBinding.inflate(inflater)
    }

    /**
     * Each subscription uses uniqueOnly, so the same request value is delivered only once and does
     * not navigate or finish again on a later subscription.
     */
    private fun initViewModelSubscribe() {
        viewModel.onAsync(UltraTerminalsViewState::backPressedRequest, deliveryMode = uniqueOnly()) {
            onBackPressed()
        }
        viewModel.onAsync(UltraTerminalsViewState::finishWithArgsRequest, deliveryMode = uniqueOnly()) { arg ->
            if (arg.difConfigs.isNullOrEmpty() && arg.difExtensionConfigs.isNullOrEmpty()) {
                finish()
            }
            // The argument object goes back to the caller under EXTRA_DATA with RESULT_OK.
            val data = Intent()
            data.putExtra("EXTRA_DATA", arg)
            setResult(RESULT_OK, data)
            finish()
        }
        viewModel.onAsync(UltraTerminalsViewState::jumpEventRequest, deliveryMode = uniqueOnly()) { event ->
            when (event) {
                is TerminalsCommonViewModel.JumpEvent.TransferSelectConfig -> {
                    // Only replace when the fragment isn't already shown
                    if (supportFragmentManager.findFragmentByTag("TransferSelectConfig") !is UltraTransferConfigFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                UltraTransferConfigFragment(),
                                "TransferSelectConfig"
                            )
                            // The back stack entry gets the fragment's tag, so back returns to
                            // whatever the container showed before.
                            addToBackStack("TransferSelectConfig")
                        }
                    }
                }
                is TerminalsCommonViewModel.JumpEvent.ChangedSelectConfig -> {
                    if (supportFragmentManager.findFragmentByTag("ChangedSelectConfig") !is UltraConfigFragment) {
                        supportFragmentManager.commit {
                            slideInSlideOut()
                            replace(
                                R.id.container,
                                UltraConfigFragment(),
                                "ChangedSelectConfig"
                            )
                            addToBackStack("ChangedSelectConfig")
                        }
                    }
                }
                // The Ultra hub pairs no chimes and renames no config.
                else -> Unit
            }
        }
    }

    override fun onBackPressedSupport() {
        withState(viewModel) {
            // For example, with only the transfer config fragment pushed, the count is 1, so back
            // asks the view model to finish with arguments rather than popping to an empty
            // container.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                viewModel.onFinishWithArgs()
                return@withState
            }
            super.onBackPressedSupport()
        }
    }

    /**
     * Runs on every state change, so removing the device closes this screen whichever fragment is
     * showing.
     */
    override fun invalidate(binding: ActivityContainerImmersionLayoutBinding) {
        withState(viewModel) {
            if (it.isDeviceRemoved) {
                finish()
            }
        }
    }

    private fun initClickListener() {
        //no-op
    }

    override fun canSwipeBack() = false
}
