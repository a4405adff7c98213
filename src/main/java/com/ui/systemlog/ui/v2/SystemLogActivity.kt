/*
 * Hosts the new system log page. onCreate seeds the view model's default tab from optional launch
 * arguments, subscribes to two effect properties in the view model's state, then sets a Compose
 * screen as the binding's content. UI effects can close the activity. Action effects turn each
 * SystemLogAction into navigation through a routed service, a Router path, an EventBus post or a
 * web URL. The screen gets the view model as its callbacks, so user input goes to the view model,
 * which publishes an action effect that this activity then carries out.
 */
package com.ui.systemlog.ui.v2

import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.remember
import com.airbnb.mvrx.compose.collectAsState
import com.ui.systemlog.databinding.ActivitySystemLogBinding
import com.ui.systemlog.ui.v2.composable.SystemLogScreen
import com.ui.systemlog.ui.v2.composable.SystemLogTab
import com.privovio.basebusiness.events.ShowDeviceTabEvent
import com.privovio.basebusiness.extensions.openUrl
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.baseservice.access.IAccessService
import com.privovio.baseservice.policy.IPolicyService
import com.privovio.baseservice.user.IUserService
import com.privovio.data.args.SystemLogTabArguments
import com.privovio.data.args.UserIdArgs
import com.privovio.data.models.systemlog.SystemLogAction
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.argsOrNull
import com.privovio.router.Router
import org.greenrobot.eventbus.EventBus

/**
 * 新系统日志页
 */
class SystemLogActivity : ConsoleActivity<ActivitySystemLogBinding>() {

    /**
     * Scoped to this activity, so the subscriptions below and the Compose content share one
     * instance and one state.
     */
    private val viewModel: SystemLogViewModel by activityViewModel()

    /**
     * Null when the activity is started without SystemLogTabArguments; onCreate then falls back to
     * tab 0.
     */
    private val args by argsOrNull<SystemLogTabArguments>()

    /**
     * Created once per activity instance and handed unchanged to the screen on every
     * recomposition.
     */
    private val mapper = SystemLogEventMapper()

    /**
     * Resolved on first use. Composition reads it for the two display flags, and door and device
     * actions use it for navigation.
     */
    private val accessService by lazy {
        Router.getService(
            IAccessService::class.java,
            "/singleton",
            this
        )
    }

    /**
     * Used only by the user, visitor and user-group actions.
     */
    private val userService by lazy {
        Router.getService(
            IUserService::class.java,
            "/singleton",
            this
        )
    }

    /**
     * Used only by the policy and schedule actions.
     */
    private val policyService by lazy {
        Router.getService(
            IPolicyService::class.java,
            "/singleton",
            this
        )
    }

    override fun initInjector() {
    }

    override fun createBinding(inflater: LayoutInflater): ActivitySystemLogBinding {
        return ActivitySystemLogBinding.inflate(inflater)
    }

    /**
     * Left empty because the Compose content reads state itself through collectAsState.
     */
    override fun invalidate(binding: ActivitySystemLogBinding) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Example: no arguments, or arguments whose tabIndex is null, give default tab 0. Tab
        // index 2 selects the third tab.
        viewModel.setDefaultTabIndex(args?.tabIndex ?: 0)
        // The block runs only for a successful value. uniqueOnly delivers each distinct value
        // once, so a re-subscription, such as after recreation, does not call finish again.
        viewModel.onAsync(
            SystemLogViewState::uiEffectRequest,
            deliveryMode = uniqueOnly()
        ) { uiEffectRequest ->
            when (uiEffectRequest) {
                // Placeholder value that triggers nothing.
                UiEffect.None -> {
                }
                UiEffect.Finish -> {
                    finish()
                }
            }
        }

        // Same delivery rule as above, so one navigation request opens its destination once.
        viewModel.onAsync(
            SystemLogViewState::actionEffectRequest,
            deliveryMode = uniqueOnly()
        ) { actionEffectRequest ->
            when (actionEffectRequest) {
                is SystemLogAction.ToUser -> {
                    // 前往用户
                    userService.forwardToUser(
                        this,
                        actionEffectRequest.userId,
                        jumpSetting = actionEffectRequest.jumpSetting
                    )
                }

                is SystemLogAction.ToVisitor -> {
                    // 前往访客
                    userService.forwardToVisitor(
                        this,
                        actionEffectRequest.visitorId,
                        jumpSetting = actionEffectRequest.jumpSetting
                    )
                }

                is SystemLogAction.ToDoor -> {
                    // 前往门
                    accessService.forwardToDeviceDetail(
                        this,
                        actionEffectRequest.deviceId,
                        actionEffectRequest.doorId,
                        true
                    )
                }

                is SystemLogAction.ToDevice -> {
                    // 前往设备
                    accessService.forwardToDeviceDetail(
                        this,
                        actionEffectRequest.deviceId,
                        null,
                        false,
                        isJumpCallerManage = actionEffectRequest.isJumpCallerManage
                    )
                }

                is SystemLogAction.ToCapture -> {
                    // 前往抓拍
                    Router.build("/systemlog/capture/detail_v3")
                        .with("mavericks:arg", actionEffectRequest.capturesArgs)
                        .go(this)
                }

                is SystemLogAction.ToDeviceList -> {
                    // 前往设备列表
                    finish()
                    // The activity finishes and a ShowDeviceTabEvent goes to the default bus.
                    // Showing the device tab is left to whatever subscribes to that event.
                    EventBus.getDefault().also {
                        it.post(ShowDeviceTabEvent())
                    }
                }

                is SystemLogAction.ToPolicy -> {
                    // 前往策略
                    policyService.forwardToPolicy(
                        this,
                        actionEffectRequest.id,
                        actionEffectRequest.name
                    )
                }

                is SystemLogAction.ToSchedule -> {
                    // 前往时间表
                    policyService.forwardToSchedule(
                        this,
                        actionEffectRequest.id
                    )
                }

                is SystemLogAction.ToTicket -> {
                }

                is SystemLogAction.ToUserGroup -> {
                    // 前往用户组
                    userService.forwardToUserGroupDetail(
                        activity = this,
                        id = actionEffectRequest.id,
                    )
                }

                is SystemLogAction.AssignPolicy -> {
                    // 前往策略分配
                    Router.build("/user/detail")
                        .with("mavericks:arg", UserIdArgs(actionEffectRequest.userId, initTab = 2))
                        .go(this)
                }


                // These actions, like ToTicket above, have no destination on this page and are
                // deliberately ignored.
                SystemLogAction.NoAction,
                is SystemLogAction.ToDoorGroup,
                SystemLogAction.UpdateFirmware -> {
                    // 无操作
                }

                is SystemLogAction.ToWebPage -> {
                    // 跳转至网页
                    openUrl(actionEffectRequest.url)
                }
            }
        }

        // Replaces the content view's composition. Everything below reruns when the collected
        // state changes.
        requireBinding().content.setContent {
            // Collecting tabs makes this block recompose when tabs change. The remember key then
            // rebuilds the index-to-list provider, so a provider never points at an old tab list.
            val tabs = viewModel.collectAsState(SystemLogViewState::tabs).value
            // Maps a tab index to the log flow of that tab
            val listData = remember(tabs) { { index: Int -> viewModel.listData(tabs.logTabs[index] as SystemLogTab) } }
            // Kept as a State and read as .value in the call, so a tab switch recomposes the
            // screen with the new index.
            val selectedIndex = viewModel.collectAsState(SystemLogViewState::selectedTab)
            // The two display flags are fetched from accessService again on each recomposition of
            // this block rather than being cached.
            SystemLogScreen(
                tabs = tabs,
                callbacks = viewModel,
                mapper = mapper,
                selectedIndex = selectedIndex.value,
                listProvider = listData,
                dialogs = viewModel.dialogs,
                activity = this,
                showPushNotification = accessService.fetchShowPushNotification(),
                showDisplayOptions = accessService.fetchShowDisplayOptions()
            )
        }

    }
}
