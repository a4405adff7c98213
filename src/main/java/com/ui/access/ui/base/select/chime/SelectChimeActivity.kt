/*
 * Hosts one SelectDeviceFragment per tab from SelectDeviceArgs in a view pager, and returns the
 * chosen devices as the activity result when the user goes back. onCreate finishes at once if
 * there are no tabs; otherwise it sets the toolbar title and builds the tabs. Each fragment gets
 * its tab args with the activity's post id and paired device filled in. On back, the selection is
 * gathered from the controller state of every attached SelectDeviceFragment and sent back with
 * RESULT_OK.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.access.ui.base.select.chime

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.base.select.SelectDeviceFragment
import com.ui.access.ui.base.select.SelectDeviceViewModel
import com.ui.access.ui.base.select.SelectDeviceViewState
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.basebusiness.databinding.UlpActivityTabViewpageWithEditLayoutBinding
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.Utility
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.SelectDeviceArgs
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.library.mvrx.args
import javax.inject.Inject
import kotlin.math.max

class SelectChimeActivity: ConsoleActivity<UlpActivityTabViewpageWithEditLayoutBinding>() {

    @Inject
    lateinit var appToast: AppToast

    // Activity-scoped view model; every state change re-triggers invalidate()
    private val viewModel: SelectDeviceViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = SelectDeviceViewModel::class
        MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = SelectDeviceViewState::class.java,
            viewModelContext = ActivityViewModelContext(this, _activityArgsProvider()),
            key = viewModelClass.java.name
        ).apply {
            onEach { postInvalidate() }
        }
    }

    private val args: SelectDeviceArgs by args()

    override fun createBinding(inflater: LayoutInflater): UlpActivityTabViewpageWithEditLayoutBinding =
        UlpActivityTabViewpageWithEditLayoutBinding.inflate(inflater)

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = Utility.isIconDark()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no tabs there is nothing to select, so the activity closes before setting up the
        // toolbar or building tabs.
        if (args.tabs.isEmpty()) {
            finish()
            return
        }
        // A single tab uses args.title, then the tab's own title, then the device type tip with
        // any "UA " prefix removed; several tabs use args.title or an empty string.
        val title = if (args.tabs.size == 1) {
            val first = args.tabs.first()
            args.title ?: first.tabTitle ?: getString(DeviceHelper.getDeviceTypeTip(first.deviceType)).replace("UA ", "")
        } else {
            args.title ?: ""
        }
        requireBinding().uiToolbarView.init(title, onBackClick = { onBackPressedSupport() })
        initTabs()
        initSubscribe()
    }

    /**
     * Back always reports RESULT_OK, even with nothing selected, so the caller receives a list in
     * EXTRA_DATA on every back press.
     */
    override fun onBackPressedSupport() {
        val intent = Intent()
        val data = fetchSelectChimes()
        intent.putParcelableArrayListExtra("EXTRA_DATA", data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Walks all fragments in the support manager; only SelectDeviceFragment instances with
     * non-null tab state contribute. A device is kept when its protectDeviceInfo mac is in
     * currentSelectedDeviceIds, and null infos are dropped.
     */
    private fun fetchSelectChimes(): ArrayList<ProtectDeviceInfo> {
        val data = arrayListOf<ProtectDeviceInfo>()
        supportFragmentManager.fragments.forEach {
            if (it is SelectDeviceFragment) {
                val state = it.controller.selectDeviceTabViewState
                if (state != null) {
                    val selectedIds = state.currentSelectedDeviceIds
                    val chimes = state.devices.map { item -> item.protectDeviceInfo }
                        .filter { info -> selectedIds.contains(info?.mac) }
                    chimes.forEach { device ->
                        device?.let { data.add(it) }
                    }
                }
            }
        }
        return data
    }

    override fun invalidate(binding: UlpActivityTabViewpageWithEditLayoutBinding) {
        withState(viewModel) {

        }
    }

    private fun initSubscribe() {

    }

    private fun initTabs() {
        val fragments = arrayListOf<Fragment>()
        val tabs = arrayListOf<String>()
        val paired = args.savePairedDevice
        args.tabs.forEach {
            val fragment = SelectDeviceFragment()
            // "mavericks:arg" is the bundle key Mavericks reads fragment args from, so each
            // fragment's state is built from this copied tab args.
            fragment.arguments = bundleOf("mavericks:arg" to it.copy(savePostId = args.savePostId, savePairedDevice = paired))
            fragments.add(fragment)
            tabs.add(
                it.tabTitle ?: getString(DeviceHelper.getDeviceTypeTip(it.deviceType)).replace("UA ", "")
            )
        }
        val viewpagerAdapter = SimpleAdapter(fragments, emptyList(),
            supportFragmentManager)
        binding.viewPager.adapter = viewpagerAdapter
        // Keeps the other pages alive so every tab's fragment and selection stays attached for
        // fetchSelectChimes; for example, 3 tabs give a limit of 2, and 1 tab still gives 1.
        binding.viewPager.offscreenPageLimit = max(1, fragments.size - 1)
        binding.tabs.setTabs(tabs.toTypedArray<CharSequence>())
        binding.tabs.setupViewPager(binding.viewPager)
        // With a single tab the tab strip is hidden, and the toolbar title names that tab instead.
        if (args.tabs.size == 1) binding.tabs.visibility = View.GONE
    }

}
