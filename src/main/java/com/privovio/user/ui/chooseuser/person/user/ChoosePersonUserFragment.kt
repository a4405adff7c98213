/*
 * Shows a list of users that can be pulled to refresh, loads more at its end, and lets each user
 * be checked. The checked state lives in ChoosePersonViewModel, which is scoped to the activity.
 * onViewCreated connects the list, retry, refresh and load-more actions to the view model. It also
 * gives the controller a callback that reads and writes the checks. invalidate then draws the
 * state as either an empty view or the user list.
 */
package com.privovio.user.ui.chooseuser.person.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.databinding.UumRefreshListLayoutBinding
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.person.ChoosePersonViewModel
import javax.inject.Inject

class ChoosePersonUserFragment : MvRxFragmentWithBinding<UumRefreshListLayoutBinding>() {

    private val viewModel: ChoosePersonViewModel by activityViewModel()

    @Inject
    lateinit var controller: ChoosePersonUserController

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumRefreshListLayoutBinding {
        return UumRefreshListLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() =
        UserInjector.inject(this)

    override fun onViewCreated(binding: UumRefreshListLayoutBinding, savedInstanceState: Bundle?) {
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }

        // Retry calls refreshUser with true, while pull-to-refresh below calls it with false.
        controller.setOnRetryClickListener {
            viewModel.refreshUser(true)
        }

        val callBack = object : ChoosePersonUserController.CallBack {
            override fun getCheckStatus(id: String): Boolean {
                // Comparing with true counts an id missing from the map (null) as unchecked.
                return viewModel.userCheckMap[id] == true
            }

            override fun onCheckChange(id: String, check: Boolean) {
                viewModel.onUserCheck(id, check)
            }
        }
        controller.callBack = callBack

        binding.refreshLayout.run {
            setOnRefreshListener {
                viewModel.refreshUser(false)
            }
            setOnLoadMoreListener {
                viewModel.loadMore()
            }
        }
    }

    override fun invalidate(binding: UumRefreshListLayoutBinding) = withState(viewModel) { state ->
        val dataList = state.userHolder.checkContent(controller, binding.refreshLayout)
        // When checkContent gives null, returning early leaves the controller's list as it was.
        if (dataList == null) return@withState
        if (dataList.isEmpty()) {
            // Search mode is passed to the controller only on the empty path, just before
            // showEmpty.
            controller.isSearchMode = state.userHolder.searchMode
            controller.showEmpty()
        } else {
            controller.users = dataList
            controller.showContent(true)
        }
    }
}
