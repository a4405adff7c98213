/*
 * Shows a pickable list of users and user groups, driven by a view model shared with the parent
 * fragment. Checkbox clicks travel from the controller callback into the view model. State changes
 * come back through invalidate, which pushes groups, workers and current selections into the
 * controller. Scrolling to the bottom asks the view model for another page. When the confirm
 * request produces a result, it is handed to chooseCallBack, which the host sets and which is
 * cleared on destroy.
 */
package com.privovio.user.ui.chooseuser

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.args
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.args.ChooseUserArgs
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.data.models.user.UserGroupNode
import com.privovio.library.mvrx.MvRxListFragment
import com.privovio.library.ui.base.EndlessRecyclerViewScrollListener
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.selected.SelectedPeopleFragment
import javax.inject.Inject

class ChooseUserFragment : MvRxListFragment() {

    private val viewModel: ChooseUserMainViewModel by parentFragmentViewModel()
    private val arg: ChooseUserArgs by args()

    @Inject
    lateinit var controller: ChooseUserController

    @Inject
    lateinit var appToast: AppToast
    var chooseCallBack: CallBack? = null

    companion object {
        fun create(args: ChooseUserArgs): ChooseUserFragment {
            return ChooseUserFragment().apply {
                // Uses the bundle key that the Mavericks args() delegate reads, so arg resolves to
                // these arguments.
                arguments = bundleOf("mavericks:arg" to args)
            }
        }
    }

    override fun initInjector() = UserInjector.inject(this)

    override fun initContentView(): Int = R.layout.cu_fragment_choose_user

    override fun epoxyController(): AccessMultiStatusController = controller

    override fun onRetryClicked() = viewModel.onRetry()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the controller the arguments before any state is rendered into it.
        controller.args = arg
        viewModel.asyncSubscribe(ChooseUserViewState::confirmRequest, uniqueOnly()) {
            // The pair holds departments first and workers second, so they are swapped to match
            // the callback's parameter order; uniqueOnly keeps the same result from being
            // delivered twice.
            chooseCallBack?.onUserChoose(it.second, it.first)
        }
        rvList.addOnScrollListener(object : EndlessRecyclerViewScrollListener() {
            override fun endlessScrollEnabled(): Boolean {
                // Paging stays off once the view model reports no more results, and while the
                // first-page request is still loading.
                return withState(viewModel) { !it.noMore && it.usersRequest !is Loading }
            }

            override fun onScrolledToBottom() {
                viewModel.onLoadMore()
            }

        })
        controller.callback = object : ChooseUserController.Callback {
            override fun onSelectedClicked() {
                val selectedFragment = SelectedPeopleFragment()
                selectedFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                selectedFragment.show(childFragmentManager, "SelectedPeopleFragment")
            }

            override fun onGroupStatusChanged(userGroup: UserGroupNode, checked: Boolean) {
                viewModel.onGroupStatusChanged(userGroup, checked)
            }

            override fun onUserStatusChanged(user: User, checked: Boolean) {
                viewModel.onUserStatusChanged(user, checked)
            }
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        when (state.usersRequest) {
            is Loading -> {
                // With showLoading false, a loading request leaves whatever the controller already
                // shows in place.
                if (state.showLoading) {
                    controller.showLoading()
                }
            }
            is Fail -> {
                controller.showError(ErrorUtils.getErrorMessage((state.usersRequest as Fail<*>).error))
            }
            is Success -> {
                // The empty view appears only when both lists are empty; groups with no workers
                // still show content.
                if (state.userGroups.isEmpty() && state.workers.isEmpty()) {
                    controller.showEmpty()
                } else {
                    controller.option = state.option
                    controller.userGroups = state.userGroups
                    controller.users = state.workers
                    controller.showContent(true)
                }
            }
            else -> {}
        }
        // These lines run for every usersRequest state, so the load-more footer and checked items
        // stay current even while loading or after a failure.
        controller.showLoadMore = state.loadMoreRequest is Loading
        controller.selectedWorkers = state.selectedWorkers
        controller.selectedDepartments = state.selectedUserGroups
        // A failed extra page only shows a toast and keeps the existing list; a successful one
        // refreshes users with the grown worker list.
        when (state.loadMoreRequest) {
            is Fail -> appToast.showError((state.loadMoreRequest as Fail<*>).error)
            is Success -> controller.users = state.workers
            else -> {}
        }
    }

    override fun onDestroy() {
        // Drops the host's callback so it is not kept after the fragment is destroyed.
        chooseCallBack = null
        super.onDestroy()
    }

    interface CallBack {
        /**
         * Departments may be null, so hosts must handle a result with no group list.
         */
        fun onUserChoose(
            workers: List<User>,
            departments: List<UserGroup>?
        )
    }
}
