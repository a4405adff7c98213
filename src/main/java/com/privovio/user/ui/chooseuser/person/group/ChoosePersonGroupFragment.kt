/*
 * Shows a checkable list of user groups in a list view, backed by the activity-wide
 * ChoosePersonViewModel. After injection, onViewCreated binds the controller's adapter to the list
 * and sends retry taps and check toggles to the view model. The controller reads each group's
 * check state back from the view model's check map. Each invalidate copies the group holder's
 * state into the controller and shows either content or the empty view.
 */
package com.privovio.user.ui.chooseuser.person.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.databinding.UumListLayoutBinding
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.person.ChoosePersonViewModel
import javax.inject.Inject

class ChoosePersonGroupFragment : MvRxFragmentWithBinding<UumListLayoutBinding>() {
    /**
     * Scoped to the activity, so the group check map is the same one other screens of that
     * activity read and change.
     */
    private val viewModel: ChoosePersonViewModel by activityViewModel()

    @Inject
    lateinit var controller: ChoosePersonGroupController

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UumListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun onViewCreated(binding: UumListLayoutBinding, savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        binding.rvList.adapter = controller.adapter
        // Without an item animator, rebuilds after a check toggle swap items in place without
        // change animations.
        binding.rvList.itemAnimator = null

        controller.setOnRetryClickListener {
            viewModel.requestUserGroup(true)
        }
        controller.callback = object : ChoosePersonGroupController.Callback {
            override fun getCheckStatus(id: String): Boolean {
                // An id that is missing from the map, or mapped to null, counts as unchecked.
                return viewModel.userGroupCheckMap[id] == true
            }

            override fun onCheckChange(id: String, check: Boolean) {
                viewModel.onUserGroupCheck(id, check)
            }
        }
    }

    override fun invalidate(binding: UumListLayoutBinding) {
        withState(viewModel) { state ->

            val userGroupCacheList = state.userGroupHolder.checkContent(controller, null)
                ?: return@withState

            // Content needs a non-empty list whose first element is also non-empty; only that
            // first element is handed to the controller.
            if (userGroupCacheList.isNotEmpty() && userGroupCacheList.first().isNotEmpty()) {

                controller.isBuildByTiled = state.isBuildByTiled
                controller.groups = state.groups
                controller.groupCacheByUpId = userGroupCacheList.first()

                controller.showContent(true)
            } else {
                // Search mode is copied only on the empty path, where the controller needs it to
                // pick its empty message.
                controller.isSearchMode = state.userGroupHolder.searchMode
                controller.showEmpty()
            }
        }
    }
}
