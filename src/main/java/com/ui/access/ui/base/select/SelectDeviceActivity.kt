/*
 * Hosts one SelectDeviceFragment per tab of SelectDeviceArgs in a view pager, under a toolbar with
 * back, cancel and save actions. Saving collects the paired-device tab state of each fragment and
 * passes it to the activity-scoped SelectDeviceViewModel. The activity subscribes to two async
 * requests on that view model. A successful confirm closes the screen, and a
 * CamPairedOtherException opens a dialog that repeats the confirm with force set. Every state
 * change posts an invalidate that shows a loading indicator while either request runs. onCreate
 * must find at least one tab before it builds the toolbar, the tabs and the subscriptions.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.access.ui.base.select

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpActivityTabViewpageWithEditLayoutBinding
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.Utility
import com.privovio.data.models.device.SelectDeviceArgs
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.library.mvrx.args
import javax.inject.Inject
import kotlin.math.max

class SelectDeviceActivity: ConsoleActivity<UlpActivityTabViewpageWithEditLayoutBinding>() {

    val args: SelectDeviceArgs by args()

    @Inject
    lateinit var appToast: AppToast

    // Activity-scoped view model; every state change triggers an invalidate
    private val viewModel: SelectDeviceViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = SelectDeviceViewModel::class
        MavericksViewModelProvider.get(
                viewModelClass.java,
                SelectDeviceViewState::class.java,
                ActivityViewModelContext(this, _activityArgsProvider()),
                viewModelClass.java.name
        ).apply {
            onEach { postInvalidate() }
        }
    }

    /**
     * Holds one 0/1 flag per fragment in the fragment manager, rebuilt on every confirmClicked
     * call; 1 marks a paired-enabled tab with changes.
     */
    private val hasChanges: MutableList<Int> = mutableListOf()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = Utility.isIconDark()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no tabs there is nothing to select, so the activity closes before the binding or
        // view model is touched.
        if (args.tabs.isEmpty()) {
            finish()
            return
        }
        // With one tab the title falls back from args.title to the tab title to the device-type
        // tip with "UA " stripped. With several tabs only args.title or an empty string is used,
        // since the tab strip shows each name.
        val title = if (args.tabs.size == 1) {
            val tab = args.tabs.first()
            args.title ?: tab.tabTitle
            ?: getString(DeviceHelper.getDeviceTypeTip(tab.deviceType)).replace("UA ", "")
        } else {
            (args.title ?: "")
        }
        // The save label uses args.apply unless it is null or empty, in which case uum_save is
        // used.
        requireBinding().uiToolbarView.init(title,
                saveBtnText = args.apply.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.uum_save),
                onBackClick = {
                    finish()
                },
                onCancelBtnClick = {
                    val fragments = supportFragmentManager.fragments
                    fragments.forEach { fragment ->
                        when (fragment) {
                            is SelectDeviceFragment -> fragment.onCancelClicked()
                            else -> {
                                // Fragments of other types are skipped, so finish() only runs
                                // inside the loop, once after each SelectDeviceFragment handles
                                // its cancel.
                                return@forEach
                            }
                        }
                        finish()
                    }
                },
                onSaveBtnClick = {
                    confirmClicked()
                })
        initTabs()
        initSubscribe()
    }

    private fun initTabs() {
        with(binding) {
            val fragments = ArrayList<Fragment>()
            val tabs = ArrayList<CharSequence>()
            val savePairedDevice = args.savePairedDevice
            args.tabs.forEach { tab ->
                fragments.add(
                        SelectDeviceFragment().also {
                            // Each fragment gets its tab copied with the activity-level savePostId
                            // and savePairedDevice, so all tabs save against the same post.
                            it.arguments = bundleOf(
                                    Mavericks.KEY_ARG to tab.copy(savePostId = args.savePostId, savePairedDevice = savePairedDevice)
                            )
                        }
                )
                tabs.add(
                        tab.tabTitle ?: getString(DeviceHelper.getDeviceTypeTip(tab.deviceType)).replace("UA ", "")
                )
            }

            viewPager.adapter = SimpleAdapter(fragments, emptyList(), supportFragmentManager)
            // Keeps every other page alive, so the manager's fragment list covers all tabs for
            // confirm and change checks. For example, 3 tabs gives a limit of 2, and 1 tab gives
            // max(1, 0) = 1.
            viewPager.offscreenPageLimit = max(1, fragments.size - 1)

            this.tabs.setTabs(tabs.toTypedArray())
            this.tabs.setupViewPager(viewPager)
            if (args.tabs.size == 1) {
                // A single tab needs no tab strip.
                this.tabs.visibility = View.GONE
            }
        }
    }

    /**
     * force is true only when the call is repeated from the camera-pairing dialog.
     */
    private fun confirmClicked(force: Boolean = false) {
        val pairedDevices = mutableListOf<SelectDeviceTabViewState>()
        hasChanges.clear()
        supportFragmentManager.fragments.forEach {
            // A fragment whose controller or tab state is null counts as unchanged and is not
            // sent.
            val viewModel = (it as? SelectDeviceFragment)?.controller?.selectDeviceTabViewState
            if (viewModel != null && viewModel.pairedEnable) {
                pairedDevices.add(viewModel)
                hasChanges.add(if (viewModel.hasChange) 1 else 0)

            } else {
                hasChanges.add(0)
            }
        }
        viewModel.onConfirmClicked(pairedDevices, force)
    }

    private fun initSubscribe() {
        // uniqueOnly keeps an already-delivered Async result from firing the toast or dialog again
        // after re-subscription.
        viewModel.asyncSubscribe(SelectDeviceViewState::confirmRequest, uniqueOnly(), onFail = {
            when (it) {
                is CamPairedOtherException -> showCamPairedTipDialog()
                else -> appToast.showError(it)
            }
        }, onSuccess = {
            finish()
        })

        // Locate results only produce a toast and leave the screen open.
        viewModel.asyncSubscribe(SelectDeviceViewState::locateRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }, onSuccess = {
            appToast.showSuccess(getString(R.string.uum_done))
        })
    }

    private fun showCamPairedTipDialog() {
        DialogUtils.showDialogWithTitleV2(this,
                getString(R.string.uum_pair_device_cam_tip_title, args.savePostDoorName),
                getString(R.string.uum_pair_device_cam_tip_content, args.savePostDoorName),
                R.color.uum_action_action,
                cancelTip = getString(R.string.uum_cancel),
                confirm = getString(R.string.uum_confirm),
                confirmAction = {
                    confirmClicked(true)
                },
                contentGravity = Gravity.START)
    }

    override fun invalidate(binding: UlpActivityTabViewpageWithEditLayoutBinding) {
        withState(viewModel) { state ->
            with(ViewUtilsK) {
                // The shared loader stays visible while either request is loading.
                showBaseLoading(state.locateRequest.isLoading() || state.confirmRequest.isLoading())
            }
        }
    }

    /**
     * 刷新变更态
     */
    fun refreshChangeState() {
        // The toolbar enters Edit mode when any tab reports a change and goes back to Normal
        // otherwise.
        val mode = if (getChangeState()) UiToolbarMode.Edit else UiToolbarMode.Normal
        requireBinding().uiToolbarView.updateMode(mode)
    }

    override fun createBinding(inflater: LayoutInflater): UlpActivityTabViewpageWithEditLayoutBinding {
        return UlpActivityTabViewpageWithEditLayoutBinding.inflate(inflater)
    }

    /**
     * 获取是否有变更
     */
    private fun getChangeState(): Boolean {
        // Returns true at the first SelectDeviceFragment with hasChange set, and false when there
        // are none.
        supportFragmentManager.fragments.forEach {
            if (it is SelectDeviceFragment) {
                if (it.hasChange) {
                    return true
                }
            }
        }
        return false
    }


}
