/*
 * Shows a pull-to-refresh list from which one user or one visitor is picked, backed by a view
 * model shared at activity scope. onViewCreated builds the controller through the overridable
 * initController, wires the refresh and load-more gestures to the open refresh and loadMore hooks,
 * and attaches a selection callback that forwards the pick to the view model. invalidate then
 * reads the view-model state and, depending on which controller subclass was returned, shows
 * loading, empty or content from the user or visitor part of that state.
 */
package com.privovio.user.ui.chooseuser.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.user.User
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.databinding.CuFragmentSingleUserListLayoutBinding
import com.privovio.user.inject.UserInjector

open class BaseChooseSingleUserFragment: MvRxFragmentWithBinding<CuFragmentSingleUserListLayoutBinding>() {
    /**
     * Assigned in onViewCreated from initController; as a lateinit, reading it before that throws,
     * so invalidate depends on that order.
     */
    lateinit var controller: AccessMultiStatusController
    /**
     * activityViewModel scopes the view model to the host activity, so every fragment of that
     * activity using it shares the same state.
     */
    val viewModel: ChooseSingleUserViewModel by activityViewModel()

    override fun initInjector() {
        UserInjector.inject(this)
    }

    /**
     * Hook for subclasses; the plain controller returned here matches neither branch below, so it
     * gets no callback and invalidate renders nothing into it.
     */
    open fun initController(): AccessMultiStatusController {
        return AccessMultiStatusController()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CuFragmentSingleUserListLayoutBinding {
        return CuFragmentSingleUserListLayoutBinding.inflate(inflater)
    }

    override fun onViewCreated(
        binding: CuFragmentSingleUserListLayoutBinding, savedInstanceState: Bundle?
    ) {
        controller = initController()
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }

        // Binding to a local val lets the smart cast hold, since the var property could change
        // between the type check and its use.
        when (val localController = controller) {
            is ChooseSingleUserController -> {
                localController.callback = object : ChooseSingleUserController.Callback {
                    override fun onUserSelected(user: User) {
                        viewModel.onSelectedUser(user)
                    }
                }
            }

            is ChooseSingleVisitorController -> {
                localController.callback = object : ChooseSingleVisitorController.Callback {
                    override fun onVisitorSelected(visitor: Visitor) {
                        viewModel.onSelectedVisitor(visitor)
                    }
                }
            }
        }
    }

    override fun invalidate(binding: CuFragmentSingleUserListLayoutBinding) = withState(viewModel) {
        when (val localController = controller) {
            is ChooseSingleUserController -> {
                // Refresh is disabled while searching, and the loading view appears only outside
                // search mode, so search results are not replaced by a spinner.
                binding.refreshLayout.setEnableRefresh(!it.userHolder.searchMode)
                if (!it.userHolder.searchMode && it.userHolder.holder.showLoading) {
                    localController.showLoading()
                }
                // A null result from checkContent ends this render pass early without changing the
                // list.
                val users = it.userHolder.checkContent(localController, binding.refreshLayout) ?: return@withState
                if (users.isEmpty()) {
                    localController.showEmpty()
                } else {
                    localController.users = users
                    localController.selectedUserId = it.selectedId
                    localController.showContent(true)
                }
            }

            is ChooseSingleVisitorController -> {
                binding.refreshLayout.setEnableRefresh(!it.visitorHolder.searchMode)
                if (!it.visitorHolder.searchMode && it.visitorHolder.holder.showLoading) {
                    localController.showLoading()
                }
                val visitors = it.visitorHolder.checkContent(localController, binding.refreshLayout) ?: return@withState

                if (visitors.isEmpty()) {
                    // Unlike the user branch, this branch stops the refresh animation itself on
                    // both the empty and the content result.
                    binding.refreshLayout.finishRefresh()
                    localController.showEmpty()
                } else {
                    binding.refreshLayout.finishRefresh()
                    localController.visitors = visitors
                    localController.selectedVisitorId = it.selectedId
                    localController.showContent(true)
                }
            }
        }
    }

    /**
     * Empty by default; the refresh layout's listeners call these, so subclasses override them to
     * page or reload.
     */
    open fun loadMore() {}

    open fun refresh() {}
}
