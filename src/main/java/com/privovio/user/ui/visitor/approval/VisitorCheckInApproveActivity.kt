/*
 * Runs the visitor check-in approval screen. The activity slides up, shows a toolbar with a close
 * button and a Done action, and loads VisitorCheckInApproveFragment into its container. Done calls
 * approve() on the shared view model. It is enabled only while the state has resources, and it
 * shows progress while that request is loading. A successful request finishes the activity. An
 * observer registered with FlavorsUtils in onCreate, and removed in onDestroy, also finishes the
 * screen when it sees onStop.
 */
package com.privovio.user.ui.visitor.approval

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.component.toolbar.UiToolbarIconButton
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.R as BaseR
import com.privovio.basebusiness.databinding.UlpActivityContainerWithActionLayoutBinding
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.applyDownCloseTransition
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import timber.log.Timber

class VisitorCheckInApproveActivity :
    MvRxActivityWithBinding<UlpActivityContainerWithActionLayoutBinding>() {
    /**
     * The model is activity-scoped, so fragments of this activity that ask for it through
     * activityViewModel get the same state.
     */
    private val viewModel by activityViewModel<VisitorCheckInApproveModel, VisitorCheckInApproveState>()

    override fun createBinding(inflater: LayoutInflater): UlpActivityContainerWithActionLayoutBinding {
        return UlpActivityContainerWithActionLayoutBinding.inflate(inflater)
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultVerticalAnimator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is paired with applyDownCloseTransition in finish, so the screen enters upward and
        // leaves downward.
        overridePendingTransition(
            BaseR.anim.slide_in_up,
            BaseR.anim.slide_out_down
        )

        requireBinding().uiToolbarView.init(
            title = getString(R.string.uum_visitor_check_in_approve_title),
            customActions = {
                UiToolbarIconButton(UiIcons.ClosePrimary_24_Filled) {
                    finish()
                }
            },
            saveBtnText = getString(R.string.uum_done),
            // the call names another version's toolbar (a leading close slot beside the Done action): in this
            // one CUSTOM would put the close icon in Done's place, so Done takes BackSave, whose back closes alike
            mode = UiToolbarMode.BackSave,
            onBackClick = {
                finish()
            },
            onSaveBtnClick = {
                viewModel.approve()
            }
        )


        loadRootFragment(R.id.container, VisitorCheckInApproveFragment.create())

        // Because of uniqueOnly, the Done button is re-enabled or disabled only when hasResources
        // actually changes. Until it is true, approval can't start from the toolbar.
        viewModel.onEach(VisitorCheckInApproveState::hasResources, uniqueOnly()) { initialized ->
            requireBinding().uiToolbarView.updateSaveBtnEnabled(initialized)
        }

        // Only success is handled here, so a failed request leaves the screen open.
        viewModel.asyncSubscribe(
            VisitorCheckInApproveState::approveRequest,
            uniqueOnly(),
            onSuccess = {
                finish()
            })

        // finishObserver is declared below onCreate. Property initializers run during
        // construction, before onCreate, so it is already set here.
        FlavorsUtils.registerTalkLife(true, finishObserver)
    }

    // Closes this screen once the talk lifecycle stops.
    private val finishObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            Timber.i("talkFinishObserver onStop $this")
            finish()
        }

    }

    /**
     * Redraws on state changes so the toolbar progress follows whether approveRequest is currently
     * Loading.
     */
    override fun invalidate(binding: UlpActivityContainerWithActionLayoutBinding) {
        withState(viewModel) {
            requireBinding().uiToolbarView.updateShowProgress(it.approveRequest is Loading)
        }
    }

    /**
     * Close, back, approval success and the observer's onStop all exit through here, so the
     * downward transition is always applied.
     */
    override fun finish() {
        super.finish()
        applyDownCloseTransition()
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing false with the same observer instance reverses the registration made in
        // onCreate.
        FlavorsUtils.registerTalkLife(false, finishObserver)
    }
}
