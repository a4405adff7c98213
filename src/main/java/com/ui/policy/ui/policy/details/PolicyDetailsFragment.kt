/*
 * Shows one access policy's details as a list rendered by an injected controller, with all state
 * kept in a view model shared across the activity. Setup in onViewCreated prepares the list, then
 * connects each controller callback to a view-model call, then watches isPolicyChanged, then
 * builds the toolbar. On each state change, invalidate redraws the toolbar and picks the loading,
 * content or error view from detailRequest. Screens opened from here send their results back
 * through onActivityResult, and the request code tells which kind of result it is.
 */
package com.ui.policy.ui.policy.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils.showDeleteConfirmDialog
import com.privovio.basebusiness.utils.DialogUtils.showDialogWithTitle
import com.privovio.basebusiness.utils.DialogUtils.showDialogWithTitleV2
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CommonNameEditArg
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.policy.SelectV2ScheduleArg
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class PolicyDetailsFragment :
    MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * The lateinit fields below are filled only by this injection, and reading any of them before
     * it runs throws UninitializedPropertyAccessException.
     */
    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    /**
     * activityViewModel scopes the view model to the host activity, so every fragment in that
     * activity shares this same PolicyDetailsState.
     */
    private val viewModel: PolicyDetailsViewModel by activityViewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        val binding =
            UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)
        return binding
    }

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var controller: PolicyDetailsController


    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {

        // ADJUST_PAN changes the whole activity window, not only this fragment, so focused text
        // fields are panned into view instead of the layout being resized.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // With no item animator, rows rebuilt on every state change are swapped in place instead
        // of being animated.
        binding.rvList.itemAnimator = null
        // Callbacks are attached before the subscription and the toolbar setup, so row clicks
        // reach the view model as soon as any content shows.
        initControllerCallback()
        initViewModelSubscribe()
        initView()
    }

    private fun initView() {
        // Retry calls loadPolicyDetail again, which moves detailRequest through Loading and then
        // Success or Fail, and invalidate redraws for each.
        controller.setOnRetryClickListener {
            viewModel.loadPolicyDetail()

        }
        // This reads state once, so title and mode are only the starting values; later titles come
        // from invalidate and the switch to Edit comes from the subscription. Pressing cancel asks
        // for confirmation, where leaving finishes the whole activity and staying just closes the
        // dialog.
        withState(viewModel) { state ->
            requireBinding().uiToolbarView.init(

                title = state.policy?.showName ?: state.name,

                mode = if (state.isPolicyChanged) {
                    // A fragment recreated while edits are unsaved (isPolicyChanged true) opens
                    // straight in Edit mode.
                    UiToolbarMode.Edit
                } else {
                    UiToolbarMode.Normal
                },

                onBackClick = {
                    viewModel.backPressed()
                },
                onCancelBtnClick = {
                    showDialogWithTitleV2(
                        context = requireContext(),
                        title = getString(R.string.policy_details_change_title),
                        tip = getString(R.string.policy_details_change_tip),
                        cancelTip = getString(R.string.policy_leave),
                        cancelAction = {
                            baseActivity.finish()

                        },
                        confirm = getString(R.string.policy_stay)
                    )


                },
                onSaveBtnClick = {
                    viewModel.onSaveClicked()
                }
            )

        }

    }

    private fun initViewModelSubscribe() {

        // uniqueOnly fires only when the value changes, and only a change to true acts, so nothing
        // in this fragment switches the toolbar back to Normal.
        viewModel.selectSubscribe(PolicyDetailsState::isPolicyChanged, uniqueOnly()) {
            if (!it) return@selectSubscribe
            requireBinding().uiToolbarView.updateMode(UiToolbarMode.Edit)
        }
    }

    private fun initControllerCallback() {

        controller.callback = object : PolicyDetailsController.Callback {
            override fun onLocationsClicked() {
                viewModel.jumpLocations()
            }

            override fun onUserAddClicked() {
                withState(viewModel) {
                    viewModel.jumpUsers()
                }
            }

            // A null name becomes an empty string before the update, and the flag passed is the
            // same true used for names returned with request code 0.
            override fun updatePolicyName(name: String?) {
                viewModel.updateName(name.orEmpty(), true)

            }

            // The three schedule options map to (isAlways, preScheduleChecked) pairs: Always is
            // (true, false), Pre-defined is (false, true) and Custom is (false, false).
            override fun onAlwaysClicked() {
                viewModel.refreshScheduleIsAlways(true)
                viewModel.onPreScheduleChecked(false)

            }

            override fun onPreDefinedScheduleClicked() {
                viewModel.refreshScheduleIsAlways(false)
                viewModel.onPreScheduleChecked(true)
            }

            override fun onCustomClicked() {
                viewModel.refreshScheduleIsAlways(false)
                viewModel.onPreScheduleChecked(false)

            }

            // The policy name is put into the confirm text, and removePolicy runs only if the user
            // confirms.
            override fun onRemoveClicked() {
                withState(viewModel) {
                    showDeleteConfirmDialog(
                        requireContext(),
                        title = getString(R.string.policy_policy_delete_title),
                        content = String.format(
                            getString(R.string.policy_policy_delete_content),
                            it.policy?.name.toString()
                        )

                    ) {
                        viewModel.removePolicy()
                    }
                }

            }

            override fun onActiveClicked(isActive: Boolean) {
                viewModel.changeActiveStatePolicy(isActive)
            }

            // The dialog uses a transparent background and start-aligned text, and it shows
            // whatever title and tip the controller passes in.
            override fun onTipClicked(title: String, tip: String) {
                showDialogWithTitle(
                    baseActivity,
                    title = title, tip = tip,
                    bgColor = R.color.transparent,
                    textColor = R.color.uum_action_action,
                    confirm = requireContext().getString(R.string.uum_close),
                    gravity = Gravity.START
                )

            }

            override fun onSetAsDefaultClicked() {
                viewModel.setAsDefaultPolicy()
            }

            override fun onPreScheduleChecked(isChecked: Boolean) {
                viewModel.onPreScheduleChecked(isChecked)

            }

            override fun onPreScheduleClick(uniqueId: String?) {
                withState(viewModel) {
                    // Nothing opens while preSchedules is null. The picker gets the full list plus
                    // the currently selected uniqueId, and its choice comes back under request
                    // code 1.
                    val preSchedules = it.preSchedules ?: return@withState
                    Router.build("/access_group/schedule/select_v2")
                        .with("mavericks:arg", SelectV2ScheduleArg(preSchedules, uniqueId))
                        .requestCode(1)
                        .go(this@PolicyDetailsFragment)
                }


            }

            override fun onSaveAsPreScheduleChecked(isChecked: Boolean) {
                viewModel.onSaveAsPreScheduleChecked(isChecked)
            }

            override fun onSaveAsPreScheduleNameChanged(name: String?) {
                viewModel.onSaveAsPreScheduleNameChanged(name.orEmpty())
            }

            override fun onGrgMangeClicked() {

                // The org subdomain is the web view title, and it is empty when orgManage is null.
                // The URL is built separately from orgManage's domain.
                val orgSubdomain = uniFiScopesValidator.orgManage?.subdomain.orEmpty()
                AuthorizedWebViewActivity.open(
                    context = requireContext(),
                    url = String.format(
                        "https://%s/orgsettings/identity-hub/access",
                        uniFiScopesValidator.orgManage?.domain
                    ),
                    title = orgSubdomain,
                )
            }
        }

        // These callbacks pass edits to custom day schedules, keyed by DayScheduleType, and to
        // holiday group settings straight to the view model.
        controller.customScheduleCallback = object : PolicyDetailsController.CustomScheduleCallback {
            override fun onHolidayExceptionsChanged(checked: Boolean) {
                viewModel.holidayExceptionsChanged(checked)
            }

            override fun onRemoveScheduleClicked(
                daySchedule: DaySchedule,
                dayScheduleType: DayScheduleType
            ) {
                viewModel.removeSchedule(daySchedule, dayScheduleType)
            }

            override fun onAddScheduleClicked(dayScheduleType: DayScheduleType) {
                viewModel.addSchedule(dayScheduleType)
            }

            override fun onUpdateScheduleChanged(
                daySchedule: DaySchedule,
                dayScheduleType: DayScheduleType
            ) {
                viewModel.updateDaySchedule(daySchedule, dayScheduleType)
            }

            override fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail) {
                viewModel.updateHolidayGroupDetail(holidayGroupDetail)
            }
        }

    }


    /**
     * The toolbar state is changed through update with copy, so fields not named here, such as
     * mode, keep their current values.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) { state ->

            binding.uiToolbarView.uiState.update { uiState ->
                uiState.copy(
                    title = state.policy?.showName ?: state.name,
                    isSaveBtnEnabled = !state.scheduleIsSaveAs || state.scheduleSaveAsName.isNotBlank(),
                    showProgress = state.saveRequest is Loading
                )
            }
            // defaultShowName is set on every pass, even while the detail is still loading or has
            // failed.
            controller.defaultShowName = state.name

            // Only Success copies the state into the controller, so the loading and error views
            // keep whatever state the controller was last given. The else branch covers the
            // not-yet-started request.
            when (state.detailRequest) {
                is Loading -> {
                    controller.showLoading()
                }


                is Success -> {
                    controller.state = state
                    controller.showContent(true)
                }
                is Fail -> {
                    // Only a RetrofitResponseException carries a server message to show. Any other
                    // failure passes null, which leaves the error text up to the controller.
                    if (state.detailRequest.error is RetrofitResponseException) {
                        controller.showError(error = (state.detailRequest.error as RetrofitResponseException).msg)
                    } else {
                        controller.showError(error = null)
                    }
                }

                else -> {
                    controller.showLoading()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results that are not RESULT_OK are ignored. Request code 0 returns a CommonNameEditArg
        // whose name replaces the policy name, and code 1 returns the chosen ScheduleDetail, both
        // under "EXTRA_DATA".
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0 -> {

                    data?.getParcelableExtra<CommonNameEditArg?>("EXTRA_DATA")?.let {
                        viewModel.updateName(it.name, true)
                    }
                }

                1 -> {
                    // A missing extra or missing data skips the update, so the earlier
                    // pre-schedule choice stays.
                    data?.getParcelableExtra<ScheduleDetail?>("EXTRA_DATA")?.let {
                        viewModel.updatePreSchedule(it)
                    }
                }
            }

        }
    }

    companion object
}
