/*
 * Hosts the schedule picker. On creation it places a SelectV2ScheduleFragment in the container
 * view and sets up the toolbar, giving it the schedules title and a cancel action.
 */
package com.ui.policy.ui.schedule.selectv2

import android.os.Bundle
import android.view.LayoutInflater
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpActivityContainerNoDividerLayoutBinding
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.library.mvrx.activityViewModel

class SelectV2ScheduleActivity : ConsoleActivity<UlpActivityContainerNoDividerLayoutBinding>() {

    private val viewModel: SelectV2ScheduleViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRootFragment(
            R.id.container,
            SelectV2ScheduleFragment()
        )
        // Cancel finishes without calling setResult, so the caller gets RESULT_CANCELED and no
        // data, unlike a row tap in the fragment.
        binding.uiToolbarView.init(title = getString(R.string.uum_schedules),
            onCancelBtnClick = { finish() })
    }

    override fun createBinding(inflater: LayoutInflater): UlpActivityContainerNoDividerLayoutBinding =
        UlpActivityContainerNoDividerLayoutBinding.inflate(inflater)

    override fun initInjector() = PolicyInjector.inject(this)

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun invalidate(binding: UlpActivityContainerNoDividerLayoutBinding) {
    }
}
