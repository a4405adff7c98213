/*
 * Shows the list of user groups that can be picked as the new parent in a move, backed by a view
 * model scoped to the activity. When the view is created, the list is bound to the injected
 * controller's adapter, and the controller's retry and check events are forwarded to the view
 * model. On each invalidate, the holder's cached pages are read from state and pushed into the
 * controller as either the empty view or the content.
 */
package com.privovio.user.ui.chooseuser.move

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumListLayoutBinding
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.inject.UserInjector
import javax.inject.Inject

class MoveGroupFragment : MvRxFragmentWithBinding<UumListLayoutBinding>() {

    @Inject
    lateinit var controller: MoveGroupController

    private val viewModel: MoveGroupViewModel by activityViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): UumListLayoutBinding {
        return UumListLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun onViewCreated(binding: UumListLayoutBinding, savedInstanceState: Bundle?) {
        binding.rvList.run {
            val lm = LinearLayoutManager(context)
            layoutManager = lm
            adapter = controller.adapter
            // With no item animator, each showContent redraw takes effect without change
            // animations.
            itemAnimator = null
            withOuterPadding(top = R.dimen.page_top_space)
        }

        // Retrying runs a full refresh with the loading indicator, not a load of the next page.
        controller.setOnRetryClickListener {
            viewModel.requestUserGroup(true)
        }
        controller.callback = object : MoveGroupController.Callback {
            override fun onCheckChange(id: String, check: Boolean) {
                viewModel.onUserGroupCheck(id, check)
            }
        }
    }

    override fun invalidate(binding: UumListLayoutBinding) {
        withState(viewModel) {
            // A null result from checkContent ends this pass without touching the controller's
            // fields.
            val cacheList = it.userGroupHolder.checkContent(controller, null) ?: return@withState
            // The content counts as empty when there are no pages or the first page's map has no
            // entries; the holder's search mode is copied to the controller first.
            if (cacheList.isEmpty() || cacheList.first().isEmpty()) {
                controller.isSearchMode = it.userGroupHolder.searchMode
                controller.showEmpty()
                return@withState
            }

            // Only the first cached page is used; it maps a parent id to that parent's child
            // groups.
            controller.selectGroupId = it.selectGroupId
            controller.groups = it.groups
            controller.groupCacheByUpId = cacheList.first()
            controller.showContent(true)
        }
    }
}
