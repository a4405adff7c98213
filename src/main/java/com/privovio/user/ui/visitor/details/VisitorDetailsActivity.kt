/*
 * Hosts the tabbed detail screen for one visitor, driven entirely by the activity-scoped
 * VisitorGeneralViewModel that its fragments share. onCreate wires the toolbar to the view model
 * and shows a loading state. invalidate then reacts to the visitor load: once it succeeds with a
 * visitor, the tabs are built a single time and the toolbar is refreshed on every later state
 * change. Separate subscriptions turn the results of update requests into toasts.
 */
package com.privovio.user.ui.visitor.details

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.databinding.UlpActivityTabMultipleViewpageLayoutBinding
import com.privovio.basebusiness.events.AddOrUpdateVisitorEvent
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.baseservice.systemlog.ISystemLogService
import com.privovio.library.mvrx.activityViewModel
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.visitor.details.general.VisitorGeneralFragment
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewModel
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewState
import com.privovio.user.ui.visitor.details.manage.VisitorManageFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus

class VisitorDetailsActivity :
    ConsoleActivity<UlpActivityTabMultipleViewpageLayoutBinding>() {

    @Inject
    lateinit var systemLogService: ISystemLogService

    @Inject
    lateinit var appToast: AppToast

    override fun shouldMakeStatusBarIconDark(): Boolean = true

    // Tabs are set up only once
    private var isInit = false
    /**
     * Scoped to the activity, so the child fragments can obtain the same instance and share its
     * state.
     */
    private val viewModel: VisitorGeneralViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the current state once to seed the toolbar; later title changes arrive through the
        // onEach subscription below.
        withState(viewModel) {
            binding.uiToolbarView.init(
                title = it.name,
                onBackClick = { finish() },
                onCancelBtnClick = { viewModel.onCancelBtnClick() },
                onSaveBtnClick = { viewModel.onSaveBtnClick() }
            )
        }
        viewModel.onEach(VisitorGeneralViewState::name, uniqueOnly()) {
            binding.uiToolbarView.updateTitle(it)
        }
        initViewModelSubscribe()
        // The screen stays in loading until invalidate sees the visitor request resolve.
        binding.statusView.showLoading()
        binding.statusView.onRetryClickListener = {
            viewModel.retry()
        }
    }

    private fun initViewModelSubscribe() {
        // uniqueOnly() keeps each request result from toasting again when unrelated state fields
        // change.
        viewModel.asyncSubscribe(
            VisitorGeneralViewState::updateVisitorInnerRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
            },
            onSuccess = {
                appToast.showSuccess(R.string.visitor_updated)
            }
        )
        viewModel.asyncSubscribe(
            VisitorGeneralViewState::updateVisitorStatusRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
            },
            onSuccess = {
                appToast.showSuccess(R.string.visitor_updated)
                EventBus.getDefault().post(AddOrUpdateVisitorEvent())
            }
        )
        viewModel.asyncSubscribe(
            VisitorGeneralViewState::updateVisitorRequest,
            uniqueOnly(),
            onFail = {
                appToast.showError(it)
            }
        )
    }

    override fun createBinding(inflater: LayoutInflater): UlpActivityTabMultipleViewpageLayoutBinding {
        return UlpActivityTabMultipleViewpageLayoutBinding.inflate(inflater)
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    /**
     * Called from invalidate on every successful render, so the isInit guard keeps the pager and
     * tabs from being rebuilt.
     */
    private fun initTab() = withState(viewModel) { state ->
        if (isInit) {
            return@withState
        }
        isInit = true

        binding.run {
            val fragmentList = mutableListOf<Fragment>()
            val iconList = arrayListOf<Int>()
            fragmentList.add(VisitorGeneralFragment.create())
            iconList.add(R.drawable.tab_overview_bg)
            // The system log tab exists only when the service returns a fragment for this visitor
            // id; iconList is filled in step with fragmentList so tab icons match their pages.
            systemLogService.getVisitorLogFragment(state.id)?.let {
                iconList.add(R.drawable.tab_systemlog_v2_bg)
                fragmentList.add(it)
            }
            fragmentList.add(VisitorManageFragment())
            iconList.add(R.drawable.tab_settings_bg)
            val tabAdapter = SimpleAdapter(fragmentList, emptyList(), supportFragmentManager)
            viewPager.adapter = tabAdapter
            // With at most three pages, a limit of 2 keeps every page alive from any selected tab.
            viewPager.offscreenPageLimit = 2
            tabs.setTabs(iconList.toTypedArray())
            tabs.setupViewPager(viewPager)
            isInit = true
            statusView.showContent()

            // Settings is always the last page: index 2 when the log tab exists (3 pages),
            // otherwise index 1.
            if (state.jumpSetting) viewPager.setCurrentItem(fragmentList.size - 1, true)
        }
    }

    override fun invalidate(binding: UlpActivityTabMultipleViewpageLayoutBinding) {
        withState(viewModel) { state ->
            when (state.visitorRequest) {
                is Loading -> {
                    // Lets a reload show its progress in the toolbar instead of replacing the
                    // content with the loading view.
                    if (state.showLoading) {
                        binding.statusView.showLoading()
                    }
                }
                is Fail -> {
                    binding.statusView.showError()
                }
                is Success -> {
                    if (state.visitor != null) {
                        initTab()
                        refreshToolbarView(state, binding)
                    }
                    // Content is shown even when the request succeeded without a visitor, but the
                    // tabs are then not built.
                    binding.statusView.showContent()
                }
                else -> {}
            }
        }
    }

    private fun refreshToolbarView(
        state: VisitorGeneralViewState,
        binding: UlpActivityTabMultipleViewpageLayoutBinding
    ) {
        // A missing visitor or flag counts as false. For example, a stored value of null with an
        // edited value of true gives Edit mode, and false with false gives Normal.
        val isChange = (state.visitor?.requireCheckIn ?: false) != state.requestCheckIn
        val tempName = NameUtils.getMergeName(state.visitor?.firstName, state.visitor?.lastName)

        binding.uiToolbarView.uiState.update {
            it.copy(
                title = tempName!!,
                mode = if (isChange) UiToolbarMode.Edit else UiToolbarMode.Normal,
                showProgress = state.updateVisitorRequest is Loading,
            )
        }
    }

}
