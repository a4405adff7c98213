/*
 * Shows a selectable list of users to invite under an identity standard and sends the invitation
 * for the ones selected. All state lives in InviteUsersStandardViewModel: button clicks,
 * pull-to-refresh, row checkbox changes and edited emails are forwarded to it, and invalidate
 * reads its state back to feed the inner Epoxy controller. Subscriptions on the user list and the
 * selection toggle the send button's visibility and enabled state. The invite request's Loading
 * state shows a progress dialog, which the success and failure callbacks hide. Editing a row's
 * email goes through a router screen opened with request code 1, whose result is passed back to
 * the view model.
 */
package com.privovio.user.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.basebusiness.ui.model.space
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.UserEmailEditArg
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.status.emptyStatusView
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.databinding.UserFragmentInviteUsersStandardBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.identity.model.InviteUserStandardModel
import com.privovio.user.ui.identity.model.inviteUserStandard
import com.privovio.user.ui.identity.model.inviteUserStandardTip
import javax.inject.Inject

class InviteUsersStandardFragment : MvRxFragmentWithBinding<UserFragmentInviteUsersStandardBinding>() {
    @Inject
    lateinit var appToast: AppToast

    private val viewModel: InviteUsersStandardViewModel by fragmentViewModel()

    val controller: InviteUsersController by lazy {
        InviteUsersController()
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UserFragmentInviteUsersStandardBinding {
        return UserFragmentInviteUsersStandardBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: UserFragmentInviteUsersStandardBinding, savedInstanceState: Bundle?) {
        // Load-more is switched off on the refresh layout, so only pull-to-refresh can start a
        // reload here.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.tvCancel.setOnClickListener {
            activity?.finish()
        }
        binding.tvAction.setOnClickListener {
            viewModel.onSendConfirm()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshUser(false, true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreUser()
        }
        controller.setOnRetryClickListener {
            viewModel.refreshUser(true)
        }
        binding.rvList.itemAnimator = null
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)

        // The send button appears only once the loaded user list has at least one entry;
        // uniqueOnly skips repeats of an equal value.
        viewModel.selectSubscribe(InviteUsersStandardViewState::userHolder, uniqueOnly()) {
            binding.tvAction.isVisible = it.holder.list.isNotEmpty()
        }

        // The button is enabled only while at least one user is selected, and row checkboxes
        // change the selection through userCheckedChanged.
        viewModel.selectSubscribe(InviteUsersStandardViewState::identityStandardInviteUsers, uniqueOnly()) {
            binding.tvAction.setClickEnable(it.isNotEmpty())
        }
        // Both outcomes hide the progress dialog that invalidate shows while the request is
        // Loading.
        viewModel.asyncSubscribe(InviteUsersStandardViewState::identityStandardInviteRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
            baseActivity.hideProgressDialog()
        }) {
            appToast.showSuccess(getString(R.string.uum_invitations_sent))
            baseActivity.hideProgressDialog()
        }
    }

    override fun invalidate(binding: UserFragmentInviteUsersStandardBinding) {
        withState(viewModel) {
            // When checkContent yields null, the early return skips everything below, including
            // the progress-dialog check.
            val users = it.userHolder.checkContent(controller, binding.refreshLayout) ?: return@withState
            if (users.isEmpty()) {
                controller.showEmpty()
            } else {
                // The max flag and the users are assigned before showContent, so the content
                // models are built from the current values.
                controller.isInviteIdentityStandardMax = it.isInviteIdentityStandardMax
                controller.users = users
                controller.showContent(true)
            }
            if (it.identityStandardInviteRequest is Loading) {
                baseActivity.showProgressDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the one the email row's router call uses; any other code or a
        // result that isn't RESULT_OK is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<UserEmailEditArg>("EXTRA_DATA")?.let {
                val email = it.email
                val userId = it.userId
                // A missing userId is passed on as an empty string.
                viewModel.refreshUserEmail(userId ?: "", email)
            }
        }
    }

    /**
     * This is an inner class so that row listeners can reach viewModel and start the router from
     * the fragment.
     */
    inner class InviteUsersController : AccessMultiStatusController() {
        var isInviteIdentityStandardMax = false

        var users: List<User> = emptyList()
        override fun buildContentModels() {
            inviteUserStandardTip {
                id("invite users tip")
            }
            space {
                id("invite users space")
                height(getDp(16))
            }
            // Index and size let getOuterBGRes pick a background for each position; with 3 users,
            // dividers show on indices 0 and 1 but not on the last row, index 2.
            val size = users.size
            users.forEachIndexed { index, user ->
                inviteUserStandard {
                    // uniqueId keys each row so Epoxy can match rows across rebuilds.
                    id(user.uniqueId)
                    user(user)
                    maxLimit(isInviteIdentityStandardMax)
                    layoutBg(ViewUtilsK.getOuterBGRes(index, size))
                    showDivider(index != users.lastIndex)
                    // Opens the email editor with the user's invite email and uniqueId; the edited
                    // value comes back through onActivityResult with request code 1.
                    emailClickListener { _ ->
                        Router.build("/user/edit/user_email")
                            .with("mavericks:arg", CommonActorEditArg(null, UserEmailEditArg(user.getInviteEmail(), user.uniqueId)))
                            .requestCode(1)
                            .go(this@InviteUsersStandardFragment)
                    }
                    checkedChangeListener(object : InviteUserStandardModel.OnCheckedChangeListener {
                        override fun onCheckedChanged(isChecked: Boolean) {
                            // Forwards each checkbox toggle to the view model together with that
                            // row's user.
                            viewModel.userCheckedChanged(user, isChecked)
                        }
                    })
                }
            }
        }

        override fun buildEmptyView() {
            emptyStatusView {
                id(2)
                // Retry uses the listener set in onViewCreated, which calls refreshUser(true).
                clickListener(controller.retryClickListener)
                empty(R.string.uum_user_empty)
                emptyImageResource(R.drawable.uum_empty_user)
                // The empty view always takes the controller's total span size, so it fills the
                // whole row.
                spanSizeOverride { _, _, _ ->
                    controller.totalSpanSize
                }
            }
        }
    }


    companion object {
        fun newInstance(): InviteUsersStandardFragment {
            return InviteUsersStandardFragment()
        }
    }
}
