/*
 * Hosts VisitorScheduleFragment and finishes with the saved schedule as its result. The toolbar
 * save button and the back press both pop a nested fragment when more than one back-stack entry
 * exists. Otherwise the save button calls onSaveClicked on the activity-scoped
 * VisitorScheduleViewModel, and back does so only when no visitor was passed. The activity watches
 * saveRequest: success returns the schedule under EXTRA_DATA with RESULT_OK and finishes, and
 * failure shows a toast. invalidate shows a loading indicator while the request runs. The opt-in
 * covers the internal Mavericks provider used to build the view model.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.user.ui.visitor.schedule

import com.airbnb.mvrx.InternalMavericksApi
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpActivityContainerWithRightActionLayoutBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.permission.VisitorScheduleArgs
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.library.mvrx.args
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import javax.inject.Inject
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class VisitorScheduleActivity :
    MvRxActivityWithBinding<UlpActivityContainerWithRightActionLayoutBinding>() {

    /**
     * Filled in by UserInjector.inject and used only to show save failures.
     */
    @Inject
    lateinit var appToast: AppToast

    // Activity-scoped view model; every state change re-runs invalidate()
    private val viewModel: VisitorScheduleViewModel by lifecycleAwareLazy(this) {
        MavericksViewModelProvider.get(
            VisitorScheduleViewModel::class.java,
            VisitorScheduleViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            VisitorScheduleViewModel::class.java.name
        ).apply {
            onEach { postInvalidate() }
        }
    }

    /**
     * Its visitor decides whether the apply button shows and whether a root-level back press saves
     * or just leaves.
     */
    private val visitorScheduleArgs: VisitorScheduleArgs by args()

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater) =
        UlpActivityContainerWithRightActionLayoutBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadRootFragment(R.id.container, VisitorScheduleFragment())

        // The apply action appears only when a visitor was passed in. Without one, leaving the
        // screen saves instead.
        // The toolbar's save button is the screen's right action.
        requireBinding().uiToolbarView.init(
            title = null,
            saveBtnText = getString(R.string.uum_apply),
            isSaveBtnVisible = visitorScheduleArgs.visitor != null,
            mode = UiToolbarMode.BackSave,
            onBackClick = { onBackPressed() },
            onCancelBtnClick = { onBackPressed() },
            onSaveBtnClick = {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    pop()
                } else {
                    // At the root level the apply button saves, and the result arrives through the
                    // saveRequest subscription below.
                    viewModel.onSaveClicked()
                }
            },
        )

        // uniqueOnly keeps an already delivered success or failure from firing again when the
        // subscription restarts, so finish and the toast run once per request.
        viewModel.asyncSubscribe(
            VisitorScheduleViewState::saveRequest, uniqueOnly(),
            onFail = { appToast.showError(it.message) }
        ) { scheduleArgs: Parcelable ->
            // Hand the saved schedule back to the caller
            val data = Intent().apply {
                putExtra("EXTRA_DATA", scheduleArgs)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun invalidate(binding: UlpActivityContainerWithRightActionLayoutBinding) {
        // The loading indicator tracks saveRequest alone: it is shown while Loading and hidden in
        // every other state.
        withState(viewModel) { state ->
            ViewUtilsK.showBaseLoading(this, state.saveRequest is Loading)
        }
    }

    override fun shouldMakeStatusBarIconDark() = true

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun onBackPressedSupport() {
        // Nested screens are popped first, the same check the apply button makes.
        if (supportFragmentManager.backStackEntryCount > 1) {
            pop()
        } else {
            // Without a visitor, leaving saves the schedule and returns it
            if (visitorScheduleArgs.visitor == null) {
                viewModel.onSaveClicked()
            } else {
                super.onBackPressedSupport()
            }
        }
    }
}
