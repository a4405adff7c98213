/*
 * Shows a bottom sheet that pages through the pending devices held by the shared
 * MainDeviceViewModel and lets the user adopt the device on the current page. onViewCreated builds
 * the pages from the current view state, wires the close and adopt buttons, then subscribes to the
 * adoption request and to the found-device count. A successful adoption or a count of zero closes
 * the sheet. Closing clears the view model's data and then runs the callback passed to create.
 */
package com.ui.app.ui.main.discover

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentDeviceDiscoverBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.MainDeviceViewModel
import com.ui.app.ui.main.MainDeviceViewState
import com.privovio.basebusiness.exception.DeviceNeedUpdateException
import com.privovio.basebusiness.exception.EaDeviceException
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.basebusiness.ui.adapter.PointIndicatorAdapter
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceSetupHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import com.privovio.log.LoggerManager
import timber.log.Timber
import javax.inject.Inject

class DeviceDiscoverDialogFragment :
    MvRxBottomSheetFragmentWithBinding<UlpFragmentDeviceDiscoverBinding>() {

    /**
     * Scoped to the activity, so the device lists and adoption state are the same instance the
     * host screen uses.
     */
    private val viewModel: MainDeviceViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Assigned in initTab. The adopt click handler reads it to find the fragment for the current
     * page.
     */
    var adapter: PointIndicatorAdapter? = null
        private set

    private val logger = LoggerManager.get().getLogger("ui", "DeviceDiscoverDialogFragment")

    /**
     * Held only as a field and run from onDismiss.
     */
    private var dismissCallback: (() -> Unit)? = null

    companion object {
        fun create(dismiss: (() -> Unit)?): DeviceDiscoverDialogFragment {
            val fragment = DeviceDiscoverDialogFragment()
            fragment.setDismissCallback(dismiss)
            return fragment
        }
    }

    fun setDismissCallback(dismissCallback: (() -> Unit)?) {
        this.dismissCallback = dismissCallback
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun getPeekHeight(): Int = 500.dp

    override fun isFullScreen(): Boolean = false

    override fun isSheetAlwaysExpanded(): Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpFragmentDeviceDiscoverBinding.inflate(
        inflater, container, false
    )

    override fun getTheme(): Int {
        return R.style.TranBottomSheet
    }

    /**
     * Removes this instance from the manager before showing it, so it is not added while still
     * attached. Any exception from either step is printed and swallowed, so a failed show does not
     * crash.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Relies on the dialog being a BottomSheetDialog with the standard sheet view; the !! calls
     * throw otherwise. With dragging off, the sheet cannot be swiped shut.
     */
    override fun initUi() {
        super.initUi()
        val dialog = dialog as BottomSheetDialog?
        val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.isDraggable = false
    }

    override fun onViewCreated(
        binding: UlpFragmentDeviceDiscoverBinding,
        savedInstanceState: Bundle?
    ) {
        isCancelable = true
        initTab(binding)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The adopt button is enabled only when the validator grants the adopt scope.
        binding.tvAdopt.setClickEnable(uniFiScopesValidator.canAdoptAccessDevice())
        binding.tvAdopt.setOnClickListener {
            val currentItem: Int = binding.viewPager.currentItem
            // Elvis binds tighter than <=, so a null adapter compares 0 with the page. For
            // example, with 3 pages, page index 3 returns, and so does any index when the adapter
            // is null.
            if (adapter?.count ?: 0 <= currentItem) {
                return@setOnClickListener
            }
            var fragment: Fragment? = adapter?.getItem(currentItem)
            if (fragment == null) {
                return@setOnClickListener
            }
            // Only pages implementing the callback supply a device to adopt. The progress layout
            // then replaces the button.
            if (fragment is ViewPagerCurrentDeviceCallback) {
                viewModel.adoptDevice((fragment as ViewPagerCurrentDeviceCallback).onGetCurrentDevice())
            }
            showAdoptingLayout()
        }
        initViewModelSubscribe()
        // Called after the subscriptions are registered.
        viewModel.setIsDeviceDiscoverShowed()
    }

    private fun initViewModelSubscribe() {
        Timber.d("initViewModelSubscribe")
        // uniqueOnly makes each distinct request state fire once. On DeviceNeedUpdateException, it
        // shows the update dialog for the state's toAdoptDevice and closes the sheet.
        // EaDeviceException shows a tip dialog, and any other error shows an error toast. Both of
        // those restore the adopt button.
        viewModel.asyncSubscribe(
            MainDeviceViewState::adoptDevicesRequest,
            uniqueOnly(),
            onFail = { error ->
                if (error is DeviceNeedUpdateException) {
                    withState(viewModel) { state ->
                        DeviceSetupHelper.showUpdateDialog(
                            requireContext(),
                            state.toAdoptDevice
                        )
                        dismiss()
                    }
                    return@asyncSubscribe
                }
                if (error is EaDeviceException) {
                    onEaDeviceTip()
                } else {
                    showAdoptToast(false)
                }
                hideAdoptingLayout()
            }) {
            // Success path: it toasts, completes the progress bar, restores the button and closes
            // the sheet.
            Timber.d("adoptDevicesRequest viewModel")
            showAdoptToast(true)
            binding.layoutAdopting.setProgressComplete()
            hideAdoptingLayout()
            dismiss()
        }

        // When no found devices remain, nothing is left to page through, so the sheet closes.
        viewModel.selectSubscribe(MainDeviceViewState::foundDeviceSize, uniqueOnly()) {
            logger.i("selectSubscribe foundDeviceSize $it")
            if (it == 0) {
                dismiss()
            }
        }
    }

    /**
     * Both outcomes show the state's adoptTip text; only the toast style differs.
     */
    private fun showAdoptToast(isSuccess: Boolean) {
        withState(viewModel) {
            Timber.d("adoptDevicesRequest showAdoptToast")
            if (isSuccess) {
                appToast.showSuccess(it.adoptTip)
            } else {
                appToast.showError(it.adoptTip)
            }
        }
    }

    /**
     * An informational dialog whose OK button does nothing beyond closing it.
     */
    private fun onEaDeviceTip() {
        MaterialDialog.Builder(requireActivity())
            .content(R.string.uum_access_ea_device_tip)
            .positiveText(R.string.uum_ok)
            .onPositive { _, _ -> }
            .show()
    }

    private fun initTab(binding: UlpFragmentDeviceDiscoverBinding) {
        withState(viewModel) {
            val size = it.foundDeviceSize
            Timber.i("initTab $size")

            // A size of 0 or 1 uses the singular title. A size of 3 formats the plural string with
            // 3.
            val firstTitle = if (size <= 1) {
                getString(R.string.uum_device_pending_found_single)
            } else {
                getString(R.string.uum_device_pending_found, size)
            }
            binding.tvTitle.text = firstTitle

            // Linked before the adapter is set, so the tabs are built from the adapter's pages
            // when it is attached. The loop below then finds one tab per page.
            binding.tabLayout.setupWithViewPager(binding.viewPager)

            adapter = PointIndicatorAdapter(
                getViewPagerFragment(it),
                requireActivity(),
                childFragmentManager
            )

            binding.viewPager.adapter = adapter

            for (i in 0 until binding.tabLayout.tabCount) {
                val tabView = adapter?.getTabView()
                binding.tabLayout.getTabAt(i)?.customView = tabView
            }

            // The tab indicator is hidden only for exactly one device.
            if (size == 1) {
                binding.tabLayout.visibility = View.GONE
            }

            // Swaps each tab's custom view between its selected and unselected look.
            binding.tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    adapter?.setTabView(tab, false)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    adapter?.setTabView(tab, true)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * Flattens the groups in a fixed order: elevator, then entrance, then UA devices, with one
     * page per device. The page order here decides which device a page index refers to.
     */
    private fun getViewPagerFragment(it: MainDeviceViewState): ArrayList<Fragment> {
        val fragmentList = ArrayList<Fragment>()
        it.pendingElevatorDevices.forEach { group ->
            group.forEach { device ->
                fragmentList.add(PendingDeviceItemFragment.create(device))
            }
        }
        it.pendingEntDevices.forEach { group ->
            group.forEach { device ->
                fragmentList.add(PendingDeviceItemFragment.create(device))
            }
        }
        it.pendingUaDevices.forEach { group ->
            group.forEach { device ->
                fragmentList.add(PendingDeviceItemFragment.create(device))
            }
        }
        return fragmentList
    }

    override fun invalidate(binding: UlpFragmentDeviceDiscoverBinding) {
        withState(viewModel) {
            // Runs on each state change. It passes false to the pager's setIntercept while the
            // adoption request is loading, and true otherwise.
            val isLoading = it.adoptDevicesRequest is Loading
            requireBinding().viewPager.setIntercept(!isLoading)
        }
    }


    private fun showAdoptingLayout() {
        binding.tvAdopt.visibility = View.GONE
        binding.layoutAdopting.visibility = View.VISIBLE
        binding.layoutAdopting.startProgressBar()
    }

    private fun hideAdoptingLayout() {
        binding.layoutAdopting.visibility = View.GONE
        binding.tvAdopt.visibility = View.VISIBLE
    }

    /**
     * Stops the progress animation before the binding's views are torn down.
     */
    override fun onDestroyView() {
        binding.layoutAdopting.stopProgressBar()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the view model's data before the callback runs, so the callback sees the cleared
        // state.
        viewModel.clearData()
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }
}
