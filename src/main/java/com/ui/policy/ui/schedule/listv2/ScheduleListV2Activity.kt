/*
 * Hosts the schedule list screen. It loads the list fragment into the container, sets up the title
 * bar's create action and search box, and forwards search text to an activity-scoped view model.
 * The create action opens schedule creation with request code 1. A successful result for code 1 or
 * 2 triggers a refresh. The activity itself renders nothing from state, because its invalidate is
 * empty.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.policy.ui.schedule.listv2

import com.airbnb.mvrx.InternalMavericksApi
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpActivityContainerWithRightActionSearchLayoutBinding
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.router.Router

import javax.inject.Inject

class ScheduleListV2Activity : MvRxActivityWithBinding<UlpActivityContainerWithRightActionSearchLayoutBinding>() {

    override fun createBinding(inflater: LayoutInflater): UlpActivityContainerWithRightActionSearchLayoutBinding {
        return UlpActivityContainerWithRightActionSearchLayoutBinding.inflate(inflater)
    }

    /**
     * This field is read in onCreate to decide whether the create action is visible, so injection
     * must already have happened by then.
     */
    @Inject
    lateinit var privilegeValidator: UniFiScopesValidator

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    // Activity-scoped view model; every state change re-runs invalidate
    private val viewModel: ScheduleListV2ViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = ScheduleListV2ViewModel::class
        // The key is the view model's class name, so another lookup through this activity with the
        // same key returns the same instance.
        MavericksViewModelProvider.get(
            viewModelClass.java,
            ScheduleListV2ViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.java.name
        ).apply {
            onEach { postInvalidate() }
        }
    }


    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list fragment is placed in the binding's container view.
        loadRootFragment(R.id.container, ScheduleListV2Fragment())
        title = getString(R.string.uum_schedules)
        requireBinding().tvAction.text = getString(R.string.uum_create_new)
        // Users who can't edit access schedules don't see the create action, though its click
        // listener is still set.
        requireBinding().tvAction.isVisible = privilegeValidator.canEditAccessSchedule()
        requireBinding().tvAction.setOnClickListener {
            // Request code 1 ties this launch to the refresh in onActivityResult.
            Router.build("/access_group/schedule/create")
                .requestCode(1)
                .go(this)
        }
        requireBinding().searchLayout.setCallback(object : SearchSimpleLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                // Every text change goes straight to the view model, with no debounce in this
                // class.
                viewModel.query(key)
            }
        })
    }

    override fun invalidate(binding: UlpActivityContainerWithRightActionSearchLayoutBinding) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 2 isn't launched in this class. Any other code, or a cancelled result, is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            viewModel.onRefresh()
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            viewModel.onRefresh()
        }
    }

    companion object
}
