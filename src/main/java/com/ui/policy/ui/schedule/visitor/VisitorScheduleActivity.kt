/*
 * Hosts VisitorScheduleFragment and returns the saved result to the caller. On create it loads the
 * fragment and watches saveRequest. A failure shows an error toast, and a success finishes with
 * RESULT_OK. Back first pops inner fragments, then either saves or closes.
 */
package com.ui.policy.ui.schedule.visitor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.permission.VisitorScheduleArgs
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.args
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class VisitorScheduleActivity :
    MvRxActivityWithBinding<ActivityDfContainerBinding>() {

    private val viewModel: VisitorScheduleViewModel by activityViewModel()

    /**
     * Must be assigned before the failure callback runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appToast: AppToast

    private val visitorScheduleArgs by args<VisitorScheduleArgs>()

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding {
        return ActivityDfContainerBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadRootFragment(R.id.container, VisitorScheduleFragment())
        viewModel.asyncSubscribe(
            VisitorScheduleViewState::saveRequest,
            uniqueOnly(),
            {
                appToast.showError(it.message)
            },
            {
                setResult(Activity.RESULT_OK, Intent().apply {
                    // The success value is cast to Parcelable, so a value of any other type throws
                    // ClassCastException here.
                    putExtra("EXTRA_DATA", it as Parcelable)
                })
                finish()
            }
        )
    }

    override fun invalidate(binding: ActivityDfContainerBinding) = withState(viewModel) { state ->

    }

    override fun onBackPressedSupport() {
        // With more than one fragment on the back stack, back only pops the top fragment.
        if (supportFragmentManager.backStackEntryCount > 1) {
            pop()
        } else {
            // 如果是编辑，才到上个界面
            if (visitorScheduleArgs.visitor == null) {
                // With no visitor in the arguments, back starts a save, and the activity finishes
                // only when that save succeeds.
                viewModel.onSaveClicked()
            } else {
                super.onBackPressedSupport()
            }
        }
    }

}
