/*
 * Shows a pull-to-refresh, paged list of users that can be checked and given an email, with its
 * view model shared by the hosting activity. Refresh, load-more and retry actions call into the
 * view model, and the controller reads check state and emails through a callback backed by the
 * view model's maps. When the add-email request succeeds, it routes to the email chooser with
 * request code 1001. Each state change re-renders the list in invalidate.
 */
package com.privovio.user.ui.chooseuser.doorguard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.databinding.UumRefreshListLayoutBinding
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.inject.UserInjector

import javax.inject.Inject

class ChooseDoorGuardFragment : MvRxFragmentWithBinding<UumRefreshListLayoutBinding>() {

    /**
     * Scoped to the activity, so other fragments in the same activity see the same selection
     * state.
     */
    private val viewModel : ChooseDoorGuardViewModel by activityViewModel()

    @Inject
    lateinit var controller: ChooseDoorGuardController

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumRefreshListLayoutBinding = UumRefreshListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        // The controller is lateinit, so injection has to run before onViewCreated reads it.
        UserInjector.inject(this)
    }

    override fun onViewCreated(binding: UumRefreshListLayoutBinding, savedInstanceState: Bundle?) {
        binding.rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        controller.setOnRetryClickListener {
            viewModel.refresh(true)
        }
        controller.callBack = object : ChooseDoorGuardController.CallBack {
            override fun getCheckStatus(id: String): Boolean {
                // Ids missing from the map count as unchecked.
                return viewModel.checkMap[id] == true
            }

            override fun getUserEmail(id: String): String {
                // A user with no stored email gets an empty string.
                return viewModel.emailMap[id] ?: ""
            }

            override fun onCheckChange(id: String, check: Boolean) {
                viewModel.onCheck(id, check)
            }

            override fun onAddEmailClicked(name: String, id: String) {
                viewModel.updateSelectUser(name, id)

            }
        }

        // Fires only when clickedAddRequest reaches success, and forwards its value as the next
        // screen's argument.
        viewModel.asyncSubscribe(ChooseDoorGuardViewState::clickedAddRequest, onSuccess = {
            Router.build("/select/choose/email")
                .with("mavericks:arg", it)
                .requestCode(1001)
                .go(this)
        })
    }

    override fun invalidate(binding: UumRefreshListLayoutBinding) = withState(viewModel) {
        // A null result returns early and leaves the display unchanged.
        val list = it.userHolder.checkContent(controller, binding.refreshLayout) ?: return@withState
        if (list.isEmpty()) {
            controller.showEmpty()
        } else {
            controller.users = list
            controller.showContent(true)
        }
    }
}
