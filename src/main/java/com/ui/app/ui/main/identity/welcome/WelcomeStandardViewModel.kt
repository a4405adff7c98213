/*
 * Turns on Identity Standard when the view model is created, then builds a usage link for the user
 * and keeps it in state. If automatic enabling is supported, the status is updated through the
 * user service; otherwise a placeholder success is used so the later steps still run. On success
 * it assigns the resource, shows the invite banner, posts a status-change event and fetches the
 * invitation info to build the link. openStandard records the click and fetches the link again
 * only when none is held. Requests run through doOnIO, and their Async progress is stored in state
 * by execute.
 */
package com.ui.app.ui.main.identity.welcome

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.ui.app.utils.IdentityStandardUtils
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.events.IdentityStandardStatusChangeEvent
import com.privovio.basebusiness.extensions.BooleanExt
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.IdentityStandardStatusInfo
import com.privovio.data.models.user.UserInvitationInfo
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.Single
import java.net.URLEncoder
import org.greenrobot.eventbus.EventBus

class WelcomeStandardViewModel(
    state: WelcomeStandardViewState,
    private val context: Context,
    val userProfileManager: UserProfileManager,
    private val appPreference: AppPreference,
    private val serverHolder: ServerHolder,
    private val uniFiScopesValidator: UniFiScopesValidator,
) : MvRxViewModel<WelcomeStandardViewState>(state), LifecycleObserver {

    private val logger: Logger = LoggerManager.get().getLogger("ui", "WelcomeStandardViewModel")

    init {
        logStateChanges()
        enableStandardStatus()
    }


    private fun enableStandardStatus() {
        withState { state ->
            // 1.支持自动开启时更新Identity Standard状态
            val userService = serverHolder.userService ?: return@withState
            // Only Loading or Success blocks a new attempt, so an earlier failure lets the next
            // call try again.
            if (state.enableStandardRequest is Loading || state.enableStandardRequest is Success) {
                return@withState
            }

            // Wrapping the request in WithData or Otherwise lets the when below pick between the
            // real update and a placeholder.
            val enableExt: BooleanExt<Single<out Any>> = if (isUlpGoSupportAutoEnable()) {
                WithData(
                    userService.updateIdentityStandardStatus(IdentityStandardStatusInfo(true))
                        .errorCheck()
                        .doOnError { FirebaseLogHelper.reportEnableIdentityStandardResult(false,false, false, it) }
                        .doOnSuccess { FirebaseLogHelper.reportEnableIdentityStandardResult(false,false, true, null) }
                )
            } else {
                Otherwise
            }
            val enableRequest: Single<out Any> = when (enableExt) {
                is Otherwise -> {
                    // The skipped path is still reported, with different flag values from the
                    // request path above.
                    FirebaseLogHelper.reportEnableIdentityStandardResult(false,true, false, null)
                    // Single.just(Unit) succeeds at once, so the resource assignment, banner and
                    // event below still happen when auto-enable is unsupported.
                    Single.just(Unit)
                }
                is WithData -> enableExt.data
            }

            BusinessUtilsK.doOnIO(
                enableRequest
                    .doOnSuccess {
                        // 2.分配Standard资源并通知状态变化
                        userService.assignIdentityStandardResource2User()
                        IdentityStandardUtils.setShowInviteBanner(true)
                        EventBus.getDefault().post(IdentityStandardStatusChangeEvent())
                    }
                    .flatMap { _ ->
                        // 3.获取填写后的使用链接，失败时忽略
                        val userId = userProfileManager.getUserId()
                        userService.fetchUserInvitationInfo(userId)
                            .errorCheck()
                            .map {
                                val showLink = getShowLink(it.data)
                                // The link is put into state inside map, before execute records
                                // the final Async value.
                                setState { copy(userLink = showLink) }
                            }
                            .onErrorResumeNext {
                                // A failed link fetch is swallowed here, so enableStandardRequest
                                // still ends as Success and userLink stays as it was.
                                Single.just(Unit)
                            }
                    }
            )
            .execute { copy(enableStandardRequest = it) }
        }
    }

    private fun isUlpGoSupportAutoEnable(): Boolean {
        return uniFiScopesValidator.isUlpGoSupportAutoEnableNetworkServer()
    }

    fun openStandard() {
        withState { state ->
            if (state.userLink.isNullOrEmpty()) {
                // A fetch starts only when no link is held yet, and the spinner is shown because
                // the user started it.
                fetchUserInvitationInfo(true)
            }
            // The click flag is set whether or not a fetch was started.
            setState { copy(isOpenStandardClicked = true) }
        }
    }

    private fun fetchUserInvitationInfo(isUserClicked: Boolean) {
        withState { state ->
            val userService = serverHolder.userService ?: return@withState
            // Only a running request blocks this, so calling it again after Success or Fail
            // fetches again.
            if (state.userLinkRequest is Loading) return@withState
            // showLinkLoading follows isUserClicked and is not cleared by this method.
            setState {
                copy(
                    showLinkLoading = isUserClicked
                )
            }
            val userId = userProfileManager.getUserId()
            BusinessUtilsK.doOnIO(
                userService.fetchUserInvitationInfo(userId)
                    .errorCheck()
                    .map {
                        val showLink = getShowLink(it.data)
                        setState {
                            copy(
                                userLink = showLink
                            )
                        }
                    }
            )
                .execute { copy(userLinkRequest = it) }
        }
    }


    fun getShowLink(userInvitationInfo: UserInvitationInfo?): String {
        userInvitationInfo ?: return ""
        val link = userInvitationInfo.link ?: ""
        val linkBuilder = StringBuilder(link)
        //link不包含这些字段时才拼接，已包含的不再重复拼接
        if (!link.contains("&code=")) {
            linkBuilder.append("&code=${URLEncoder.encode(userInvitationInfo.code ?: "", "UTF-8")}")
        }
        if (!link.contains("&sid=")) {
            linkBuilder.append("&sid=${URLEncoder.encode(userInvitationInfo.standardIdHash ?: "", "UTF-8")}")
        }
        if (!link.contains("&ip=")) {
            // The ip comes from the selected device console in preferences, or is empty when no
            // console is selected.
            val ip = appPreference.getSelectedDeviceConsole()?.ip ?: ""
            linkBuilder.append("&ip=${URLEncoder.encode(ip, "UTF-8")}")
        }
        if (!link.contains("&t=")) {
            linkBuilder.append("&t=${URLEncoder.encode(userInvitationInfo.sharedToken ?: "", "UTF-8")}")
        }
        return linkBuilder.toString()
    }


    /**
     * The companion is the MvRx factory; it gets the view model factories from the UlpInjector
     * component for the given context.
     */
    companion object :
        DaggerMvRxViewModelFactory<WelcomeStandardViewModel, WelcomeStandardViewState>(
            WelcomeStandardViewModel::class.java,
            { UlpInjector.getComponent(it).viewModelFactories() }
        )
}
