/*
 * Lists the controllers held in ControllerListViewModel state on a pull-to-refresh screen.
 * Controllers with access installed come first, and only they offer a forget action. Those without
 * it follow, under a header. invalidate maps the controllers request onto the loading, error,
 * empty or content views and stops the refresh indicators. It also shows a progress dialog during
 * forget or direct-connect requests and loads the account avatar. Tapping a row opens the main
 * route in a fresh task, and the result of a forget request is toasted once through
 * asyncSubscribe.
 */
package com.ui.app.ui.controller.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.mvrx.MvRxRefreshListFragment
import com.privovio.basebusiness.ui.model.space
import com.privovio.basebusiness.ui.model.titleDefaultBgV2
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.library.viewbinding.viewBinding
import com.ui.app.databinding.UlpFragmentControllerListBinding
import com.ui.app.inject.UlpInjector
import com.privovio.router.Router
import javax.inject.Inject

class ControllerListFragment :
    MvRxRefreshListFragment(){

    override fun initContentView(): Int {
        return R.layout.ulp_fragment_controller_list
    }

    /**
     * Fills appToast and authHelper, which are used later in callbacks and in model building, so
     * they are set before any of those run.
     */
    override fun initInjector() {
        UlpInjector.inject(this)
    }

    /**
     * State is scoped to this fragment, and both invalidate and buildContentModels read it through
     * withState.
     */
    private val viewModel: ControllerListViewModel by fragmentViewModel()
    private val viewBinding: UlpFragmentControllerListBinding by viewBinding(UlpFragmentControllerListBinding::bind)

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var authHelper: AuthHelper

    override fun onRetryClicked() {
        viewModel.onRetry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvList.layoutManager = LinearLayoutManager(context)
        // Paging is off, so pull-to-refresh is the only user-driven reload.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }

        // The error view's retry and onRetryClicked both end in viewModel.onRetry.
        epoxyController.setOnRetryClickListener {
            viewModel.onRetry()
        }

        viewBinding.ivAvatar.setOnClickListener {
            Router.build("/ulp/account").go(this)
        }

        initViewModelSubscribe()
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly delivers each forgotRequest result once, so a success or error toast is not
        // repeated when the subscription is delivered again.
        viewModel.asyncSubscribe(ControllerListState::forgotRequest, uniqueOnly(),
            onFail = {
                appToast.showError(it)
            },
            onSuccess = {
                appToast.showSuccess(R.string.uum_done)
            }
        )
    }

    override fun epoxyController(): AccessMultiStatusController {
        return object : AccessMultiStatusController() {
            override fun buildLoadingView() {
                controllersLoading {
                    id("loading")
                }
            }

            override fun buildContentModels() {
                withState(viewModel) { m ->
                    val loggedInLocally = authHelper.isLoggedInLocally()
                    // The two filters split the list on accessInstalled, so each controller lands
                    // in exactly one group.
                    val installControllerInfos = m.controllerInfos.filter { it.accessInstalled }
                    val unInstallControllerInfos =
                        m.controllerInfos.filter { !it.accessInstalled }
                    installControllerInfos.forEachIndexed { index, it ->
                        controller {
                            id(it.id)
                            // index and itemCount are counted within the group, so the first
                            // uninstalled row also gets index 0.
                            index(index)
                            itemCount(installControllerInfos.size)
                            controllerInfo(it)
                            local(loggedInLocally)
                            // The divider is drawn under every row but the group's last. For
                            // example, three installed rows get dividers at indices 0 and 1.
                            showDivider(index != installControllerInfos.lastIndex)
                            clickListener {
                                goToMainActivity(it)
                            }
                            forgotClickListener {
                                viewModel.forgotController(it)
                            }
                        }
                    }
                    if (installControllerInfos.isNotEmpty()
                        && unInstallControllerInfos.isNotEmpty()) {
                        // The header appears only when both groups have rows. With uninstalled
                        // controllers alone, none is drawn.
                        titleDefaultBgV2 {
                            id("title")
                            titleRes(R.string.uum_ready_to_install_access)
                            titlePaddingStart(16.dp)
                        }
                    }
                    unInstallControllerInfos.forEachIndexed { index, it ->
                        controller {
                            id(it.id)
                            index(index)
                            itemCount(unInstallControllerInfos.size)
                            // Uninstalled rows cannot be swiped away, and they have no forget
                            // listener.
                            supportSwipeDelete(false)
                            controllerInfo(it)
                            local(loggedInLocally)
                            showDivider(index != unInstallControllerInfos.lastIndex)
                            clickListener {
                                goToMainActivity(it)
                            }
                        }
                    }

                    // Bottom padding after the last row.
                    space(){
                        id("space")
                        height(16.dp)
                    }
                }
            }
        }
    }

    private fun goToMainActivity(controllerInfo: ControllerInfo) {
        Router
            .build("/ulp/main")
            .with("EXTRA_CONTROLLER", controllerInfo)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .go(this)
    }

    override fun invalidate() {
        withState(viewModel) {
            // Only the controllers request decides which list view is shown. The else branch
            // covers the request not having started yet.
            when (val state = it.controllersRequest) {
                is Fail -> {
                    epoxyController.showError(ErrorUtils.getErrorMessage(state.error))
                }
                is Loading -> {
                    // When showLoading is false, the current view stays in place while the request
                    // runs.
                    if (it.showLoading) {
                        epoxyController.showLoading()
                    }
                }
                is Success -> {
                    // A success carrying a null or empty list shows the empty view.
                    if (it.controllerInfos.isNullOrEmpty()){
                        epoxyController.showEmpty()
                    } else {
                        epoxyController.showContent(true)
                    }

                }
                else -> {}
            }
            // Refresh and load-more indicators stop once the request is not loading, whether it
            // failed, succeeded or never started.
            if (it.controllersRequest !is Loading) {
                refreshLayout.finishLoadMoreWithNoMoreData()
                refreshLayout.finishRefresh()
            }
            when {
                // One dialog serves both the forget and direct-connect requests, and it hides only
                // when neither is loading.
                it.forgotRequest is Loading || it.directConnectRequest is Loading -> baseActivity.showProgressDialog()
                else -> baseActivity.hideProgressDialog()
            }
            // With no account, the avatar view is left untouched. A failed image load falls back
            // to the default avatar.
            it.account?.run {
                ImageLoaderManager.getInstance()
                    .load(fetchProfileImg())
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .asCircle()
                    .into(viewBinding.ivAvatar)
            }
        }
    }
}
