/*
 * Hosts the schedule detail screen: it puts a ScheduleDetailV2Fragment in the container and drives
 * the toolbar from an activity-scoped view model. Back finishes at once, cancel asks for
 * confirmation before leaving, and save hands off to the view model. Subscriptions on the view
 * model state switch the toolbar to edit mode once the schedule changes, set the title after the
 * detail loads, and close with RESULT_OK after a successful save or delete. Each state emission
 * also schedules invalidate, which shows a progress indicator while the save request is loading.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.policy.ui.schedule.detailv2

import com.airbnb.mvrx.InternalMavericksApi
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.google.gson.Gson
import com.ui.policy.R
import com.ui.policy.databinding.PolicyActivityDetailsBinding
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.args.ScheduleArgs
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.library.mvrx.args
import javax.inject.Inject

class ScheduleDetailV2Activity : ConsoleActivity<PolicyActivityDetailsBinding>() {

    val args: ScheduleArgs by args()

    // Activity-scoped view model; every state change re-invalidates this activity.
    private val viewModel: ScheduleDetailV2ViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = ScheduleDetailV2ViewModel::class
        // The key is the view model class name, so a later lookup with the same class and activity
        // context gets this instance back instead of a new one.
        MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = ScheduleDetailV2ViewState::class.java,
            viewModelContext = ActivityViewModelContext(this, _activityArgsProvider()),
            key = viewModelClass.java.name
        ).apply {
            // onEach with no property filter fires on every state emission, and postInvalidate
            // schedules a call to invalidate below.
            onEach {
                postInvalidate()
            }
        }
    }

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var appToast: AppToast

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): PolicyActivityDetailsBinding {
        return PolicyActivityDetailsBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadRootFragment(R.id.container, ScheduleDetailV2Fragment())

        binding.uiToolbarView.init(
            title = args.name,
            onBackClick = {
                finish()
            },
            onCancelBtnClick = {
                DialogUtils.showDialogWithTitleV2(
                    context = this@ScheduleDetailV2Activity,
                    title = getString(R.string.policy_details_change_title),
                    tip = getString(R.string.policy_schedule_details_change_tip),
                    cancelTip = getString(R.string.policy_leave),
                    cancelAction = {
                        finish()
                    },
                    confirm = getString(R.string.policy_stay)
                )
            },
            onSaveBtnClick = {
                viewModel.onSaveClicked()
            },
        )

        // uniqueOnly skips repeats of the same value, and only true is acted on, so once the
        // toolbar is in Edit mode nothing here switches it back.
        viewModel.selectSubscribe(ScheduleDetailV2ViewState::isScheduleChanged, uniqueOnly()) {
            if (it) {
                requireBinding().uiToolbarView.updateMode(mode = UiToolbarMode.Edit)
            }
        }

        viewModel.asyncSubscribe(ScheduleDetailV2ViewState::detailRequest, uniqueOnly()) {
            // The title comes from originScheduleDetail in the current state, not from the async
            // result value, and may be null.
            withState(viewModel) {
                setTitle(it.originScheduleDetail?.name)
            }
        }

        // This runs only on success, so the launching screen receives RESULT_OK after a save.
        viewModel.asyncSubscribe(ScheduleDetailV2ViewState::saveRequest, uniqueOnly()) {
            appToast.showSuccess(R.string.uum_done)
            setResult(Activity.RESULT_OK)
            finish()
        }

        // A request failure shows the thrown error. A response that arrives but has isSuccess
        // false is wrapped in a RetrofitResponseException built from its code, msg, error and
        // codeS, so it uses the same error toast.
        viewModel.asyncSubscribe(ScheduleDetailV2ViewState::deleteRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }, onSuccess = {
            if (it.isSuccess) {
                appToast.showSuccess(R.string.uum_done)
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                appToast.showError(RetrofitResponseException(it.code, it.msg, it.error, it.codeS))
            }
        })
    }

    /**
     * The binding parameter is unused; requireBinding() is read instead, and progress shows for as
     * long as saveRequest is loading.
     */
    override fun invalidate(binding: PolicyActivityDetailsBinding) = withState(viewModel) {
        requireBinding().uiToolbarView.updateShowProgress(showing = ViewUtilsK.isLoading(it.saveRequest))
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }
}
