/*
 * Shows the detail screen for one touch pass as a controller-built list, backed by a
 * TouchPassDetailViewModel scoped to the host activity. Clicks reported by the controller's
 * callback either call view-model actions, open confirmation dialogs, or route to other screens
 * whose results come back through onActivityResult. Async request results are subscribed once in
 * onViewCreated. A successful unassign or a delete status finishes the activity, and assigning a
 * user who has no email opens the invite dialog. invalidate maps the detail request onto the
 * controller and the pull-to-refresh, and each exit through returnResult sets RESULT_OK with an
 * AssignTouchPassArgs extra.
 */
package com.privovio.identification.ui.touchpass.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.args.AssignTouchPassArgs
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.UserByGroupArgs
import com.privovio.data.args.UserIdArgs
import com.privovio.data.args.UserPassNameEditArg
import com.privovio.data.models.user.ApplePassBundles
import com.privovio.data.models.user.ApplePassMultiAssignParam
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.data.models.user.User
import com.privovio.identification.R
import com.privovio.identification.databinding.FragmentNfcCardListBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class TouchPassDetailFragment : MvRxFragmentWithBinding<FragmentNfcCardListBinding>() {

    companion object {
        /**
         * Request codes tell apart the routed screens whose results arrive in onActivityResult, so
         * the two values must stay distinct.
         */
        private const val REQUEST_CODE_CHANGE_CARDNAME = 1
        private const val REQUEST_CODE_SELECT_USER = 1006
    }

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var controller: TouchPassDetailController

    @Inject
    lateinit var appToast: AppToast

    /**
     * Scoped to the host activity, so other fragments of that activity that ask for this view
     * model type share the same state.
     */
    private val viewModel: TouchPassDetailViewModel by activityViewModel()

    /**
     * The agreement dialog is shown under the tag "ApplePassAgreementDialogFragment", and
     * onAssignUserClicked checks that tag so a second copy is not stacked on top.
     */
    var applePassAgreementDialogFragment: DialogFragment? = null
    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): FragmentNfcCardListBinding {
        return FragmentNfcCardListBinding.inflate(inflater)
    }

    override fun onViewCreated(v: FragmentNfcCardListBinding, savedInstanceState: Bundle?) {
        ViewUtilsK.setupDefList(this, v.rvList, controller.adapter)
        setTitle()
        with(v) {
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(false)
            // Pull-to-refresh passes false and the retry button passes true. invalidate shows the
            // controller's loading view only when state.showLoading is set.
            refreshLayout.setOnRefreshListener {
                viewModel.refresh(false)
            }
            controller.setOnRetryClickListener {
                viewModel.refresh(true, )
            }
            with(ViewUtilsK) { rvList.withOuterPadding(paddingBottom = com.privovio.basebusiness.R.dimen.zero_space) }
        }
        // uniqueOnly() keeps an already handled result from being delivered again when the view is
        // recreated. A successful assignment emits the user, and only a user with an empty email
        // gets the invite dialog.
        viewModel.asyncSubscribe(TouchPassDetailState::assignApplePassRequest, uniqueOnly(), onSuccess = { user ->
            if (user.email.isEmpty()) {
                goInviteUser(user)
            }
        })
        //解除配对
        viewModel.asyncSubscribe(TouchPassDetailState::unAssignApplePassRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }, onSuccess = {
            returnResult(false)
        })
        //更新touchpass请求
        viewModel.asyncSubscribe(TouchPassDetailState::updateApplePassRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }, onSuccess = { status ->
            if (status == ApplePassStatus.DELETE_PASS) {
                // A deleted pass finishes with hasPass defaulting to true, so the caller receives
                // state.applePass. Other statuses leave the screen open.
                returnResult()
            }

        })
        controller.callback = (object : TouchPassDetailController.Callback {
            override fun onUserClicked(userId: String, userName: String) {
                // An empty id means there is no linked user to open, so the click does nothing.
                if (userId.isEmpty()) return
                Router.build("/user/detail")
                    .with("mavericks:arg", UserIdArgs(userId, userName))
                    .go(this@TouchPassDetailFragment)

            }

            override fun onInvitationUserClicked() {
                // If the state has no applePass or toUser yields null, no dialog opens.
                withState(viewModel) { state ->
                    state.applePass?.toUser()?.let {
                        goInviteUser(it)
                    }

                }
            }

            // Until the terms are agreed, the agreement dialog is shown first. Its callback
            // refreshes quietly and then opens user selection. If userService is null, no dialog
            // appears and nothing happens.
            override fun onAssignUserClicked(userName: String) {
                withState(viewModel) { state ->
                    if (!state.applePassAgreedTerms) {
                        if (childFragmentManager.findFragmentByTag("ApplePassAgreementDialogFragment") == null) {
                            applePassAgreementDialogFragment =
                                serverHolder.userService?.getUserTouchPassAgreementDialogFragment {
                                    viewModel.refresh(false)
                                    goSelectUser()
                                }
                            applePassAgreementDialogFragment?.show(childFragmentManager, "ApplePassAgreementDialogFragment")
                        }
                    } else {
                        goSelectUser()
                    }
                }
            }

            override fun onUnAssignUserClicked(userName: String) {
                showEditPassDialog(
                    getString(R.string.uum_touch_pass_unassign_pass_title),
                    getString(R.string.uum_touch_pass_unassign_pass_content, userName),
                    getString(R.string.uum_unassign)
                ) {
                    // Runs only after the confirm button. The outcome is handled by the
                    // unAssignApplePassRequest subscription.
                    viewModel.unAssignPass()
                }
            }

            override fun onResumeUserClicked(userName: String) {
                // Resuming applies at once, while suspending first asks for confirmation.
                viewModel.updateTouchPassStatus(ApplePassStatus.ACTIVATED_PASS)
            }

            override fun onSuspendUserClicked(userName: String) {
                showEditPassDialog(
                    getString(R.string.uum_touch_pass_suspend_pass_title),
                    getString(R.string.uum_touch_pass_suspend_pass_content),
                    getString(R.string.uum_suspend)
                ) {
                    viewModel.updateTouchPassStatus(ApplePassStatus.SUSPENDED_PASS)
                }

            }

            // Device navigation is emitted as a jump event through the view model, carrying the
            // walletNfcId from the current state.
            override fun onDeviceClicked(deviceName: String, device: ApplePassBundles) {
                withState(viewModel) { state ->
                    viewModel.jumpEventChange(TouchPassDetailViewModel.JumpEvent.DevicePageEvent(state.walletNfcId, deviceName, device))
                }
            }

            // The edited name comes back under REQUEST_CODE_CHANGE_CARDNAME as the string extra
            // "EXTRA_DATA".
            override fun onCardNameClicked(cardName: String) {
                Router.build("/user/edit/pass_name")
                    .with("mavericks:arg", CommonActorEditArg(null, UserPassNameEditArg(cardName)))
                    .requestCode(REQUEST_CODE_CHANGE_CARDNAME)
                    .go(this@TouchPassDetailFragment)
            }

            override fun onUnlinkedActionClicked() {
                DialogUtils.showTipsDialog(
                    baseActivity,
                    getString(R.string.uum_touch_pass_unlinked),
                    getString(R.string.uum_touch_pass_unlinked_content)
                )
            }

            override fun onLogSeeAllClicked() {
                viewModel.jumpEventChange(TouchPassDetailViewModel.JumpEvent.LogPageEvent)
            }
        })
    }

    private fun setTitle() {
        // The title is read once here, and invalidate updates it afterwards. The toolbar back
        // button returns with hasPass false, like the system back key.
        withState(viewModel) { state ->
            binding.uiToolbarView.init(
                title = state.title,
                onBackClick = {
                    returnResult(false)
                })
        }
    }

    /**
     * Shared confirmation dialog for unassign and suspend. actionProcess runs only from the
     * confirm button.
     */
    private fun showEditPassDialog(
        dialogTitle: String,
        dialogContent: String,
        dialogAction: String,
        actionProcess: () -> Unit
    ) {
        DialogUtils.showDialogWithTitleV2(
            baseActivity,
            title = dialogTitle,
            tip = dialogContent,
            textColor = R.color.uum_action_action,
            confirm = dialogAction,
            confirmAction = {
                actionProcess()
            }
        )
    }
    override fun invalidate(v: FragmentNfcCardListBinding) {
        withState(viewModel) { state: TouchPassDetailState ->
            v.uiToolbarView.updateTitle(state.title)
            // Fail and Success both stop the refresh indicator. Success hands the whole state to
            // the controller before showContent, so the list is built from current data.
            // Uninitialized leaves the view unchanged.
            when (state.touchPassDetailRequest) {
                is Loading -> {
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }

                is Fail -> {
                    v.refreshLayout.finishRefresh()
                    controller.showError()
                }

                is Success -> {
                    v.refreshLayout.finishRefresh()
                    controller.state = state
                    controller.showContent(true)
                }

                Uninitialized -> Unit
            }
        }

    }

    override fun onBackPressedSupport(): Boolean {
        // returnResult sets the result and calls finish before the default back handling runs.
        returnResult(false)
        return super.onBackPressedSupport()
    }

    /**
     * The result is always RESULT_OK. hasPass decides whether the extra carries state.applePass or
     * null. For example, a back press yields AssignTouchPassArgs(null), while a deleted pass
     * yields the current applePass.
     */
    private fun returnResult(hasPass: Boolean = true) {
        withState(viewModel) { state ->
            baseActivity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("EXTRA_DATA", AssignTouchPassArgs(
                        if (hasPass) state.applePass else null
                    ))
                }
            )
            baseActivity.finish()
        }
    }

    private fun goSelectUser() {
        // The state's filterIds are passed to the group selection screen, whose result returns
        // under REQUEST_CODE_SELECT_USER.
        withState(viewModel) { state ->
            Router.build("/select/choose/by_group")
                .with("mavericks:arg", UserByGroupArgs(state.filterIds, 1, 1, true, true))
                .requestCode(REQUEST_CODE_SELECT_USER)
                .go(this)
        }
    }

    private fun goInviteUser(users: User) {
        withState(viewModel) { state ->
            serverHolder.userService?.getUserTouchPassInviteDialogFragment(state.walletNfcId, users)
                ?.show(childFragmentManager, "ApplePassInviteDialogFragment")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_CHANGE_CARDNAME -> {
                data?.getStringExtra("EXTRA_DATA")?.let {
                    viewModel.updateTouchPassName(it)
                }
            }

            REQUEST_CODE_SELECT_USER -> {
                if (data == null) {
                    return
                }
                // The selection screen can return two parcel types, and any other type is ignored.
                // ApplePassMultiAssignParam starts an assignment through the view model. A
                // non-null AssignTouchPassArgs finishes this screen, and returnResult sends this
                // screen's state.applePass rather than the one inside result.
                val result = data.getParcelableExtra<Parcelable>("EXTRA_DATA")
                    ?: return
                when (result) {
                    is ApplePassMultiAssignParam -> {
                        viewModel.assignApplePass(result.user)
                    }

                    is AssignTouchPassArgs -> {
                        if (result.applePass != null) {
                            returnResult(true)
                        }
                    }
                }

            }
        }
    }
}
