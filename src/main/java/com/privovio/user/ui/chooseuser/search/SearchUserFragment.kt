/*
 * Shows the department and user search results held in the parent fragment's shared view model. On
 * each state change, invalidate passes loading, error, empty or content state to the injected
 * controller. Row clicks are debounced and forwarded to searchCallback, which the owner assigns.
 * initInjector has to fill controller before epoxyController or onViewCreated use it.
 */
package com.privovio.user.ui.chooseuser.search

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.mvrx.MvRxListFragment
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.ChooseUserMainViewModel
import javax.inject.Inject

class SearchUserFragment : MvRxListFragment() {

    /**
     * Scoped to the parent fragment, so a search started there is the state read here.
     */
    private val viewModel: ChooseUserMainViewModel by parentFragmentViewModel()

    @Inject
    lateinit var controller: SearchUserController

    /**
     * Null means clicks are dropped; it is cleared in onDestroy so the fragment no longer holds
     * its owner.
     */
    var searchCallback: SearchUserCallback? = null

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun epoxyController(): AccessMultiStatusController = controller

    /**
     * Re-running the query changes searchRequest, and the new result comes back through
     * invalidate.
     */
    override fun onRetryClicked() {
        viewModel.query();
    }

    override fun initContentView(): Int {
        return R.layout.cu_fragment_choose_user;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //点击多次打开的问题
        var lastClick: Long = 0
        controller.callback = object : SearchUserController.Callback {
            override fun onDepartmentClicked(department: UserGroup) {
                val currentClick = System.currentTimeMillis()
                if (currentClick - lastClick >= 500) {
                    lastClick = System.currentTimeMillis()
                    searchCallback?.onDepartmentClicked(department);
                }
            }

            override fun onUserClicked(worker: User) {
                val currentClick = System.currentTimeMillis()
                if (currentClick - lastClick >= 500) {
                    lastClick = System.currentTimeMillis()
                    searchCallback?.onUserClicked(worker);
                }
            }

        }
    }

    override fun invalidate() {
        withState(viewModel) {
            // Any request state other than these three falls to the empty branch and leaves the
            // controller unchanged.
            when (it.searchRequest) {
                is Loading -> controller.showLoading()
                is Fail -> controller.showError(ErrorUtils.getErrorMessage((it.searchRequest as Fail).error))
                is Success -> {
                    // A successful search with no departments and no users shows the empty state
                    // instead of an empty list.
                    if (it.departmentsSearch.isEmpty() && it.workersSearch.isEmpty()) {
                        controller.showEmpty();
                    } else {
                        // Both lists are assigned before showContent, so the rebuild uses the
                        // current results.
                        controller.groups = it.departmentsSearch
                        controller.users = it.workersSearch
                        controller.showContent(true)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        searchCallback = null
        super.onDestroy()
    }

    interface SearchUserCallback {
        fun onDepartmentClicked(department: UserGroup);
        fun onUserClicked(worker: User);
    }

    companion object {

    }
}
