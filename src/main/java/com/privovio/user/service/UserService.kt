/*
 * Implements IUserService mostly by delegating to the user, group and visitor repositories taken
 * from UserInjector's component, which are resolved once when the service is built. The one large
 * flow gives the signed-in user WiFi and VPN identity-standard resources: it reads the user's
 * current assignment, enables the network servers when needed, fetches the available resources and
 * posts one assignment for each kind still missing. The navigation methods load an entity behind a
 * progress dialog, route to its detail screen on success, and on failure may finish the activity
 * and post a ShowUserTabEvent naming the tab to show. The remaining methods build fragments and
 * dialogs for other modules.
 */
package com.privovio.user.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.ui.component.inject.BaseModuleInjector
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.events.ShowUserTabEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.baseservice.user.IUserService
import com.privovio.data.args.TouchPassInviteArgs
import com.privovio.data.args.UserIdArgs
import com.privovio.data.args.VisitorArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.IdentityStandardStatusInfo
import com.privovio.data.models.user.PostIdentityStandardAssignmentBean
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.data.models.user.UserInvitationInfo
import com.privovio.library.BaseActivity
import com.privovio.library.BaseFragment
import com.privovio.library.data.Resource
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.router.Router
import com.privovio.user.api.GroupRepository
import com.privovio.user.api.UserRepository
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserComponent
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementDialogFragment
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteDialogFragment
import com.privovio.user.ui.group.GroupDetailArgs
import com.privovio.user.ui.main.UserTabMainFragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.StateFlow
import org.greenrobot.eventbus.EventBus

class UserService(
    val context: Context,
) : IUserService {

    /**
     * Logger with category "ui" and tag "UserService", shared by the assignment flow and the WiFi
     * error reporter.
     */
    private val logger: Logger = LoggerManager.get().getLogger("ui", "UserService")

    private val injector: BaseModuleInjector<UserComponent> = UserInjector

    /**
     * Each repository field calls getComponent(context) on its own, during construction, so the
     * component must be obtainable from this context before the service is created.
     */
    private val userRepository: UserRepository =
        injector.getComponent(context).userRepository
    private val groupRepository: GroupRepository =
        injector.getComponent(context).groupRepository
    private val accountManager: UserProfileManager =
        injector.getComponent(context).userProfileManager
    private val uniFiScopesValidator: UniFiScopesValidator =
        injector.getComponent(context).uniFiScopesValidator
    private val userProfileManager: UserProfileManager =
        injector.getComponent(context).userProfileManager
    private val appPreference: AppPreference =
        injector.getComponent(context).appPreference
    private val visitorRepository: VisitorRepository =
        injector.getComponent(context).visitorRepository

    /**
     * Selects one of two repository state flows: true gives the activated-user count and false the
     * deactivated-user count, so callers observe live values instead of a one-off result.
     */
    fun fetchUserCountLive(isActivated: Boolean): StateFlow<Int> {
        return when (isActivated) {
            true -> userRepository.userActivatedCountState
            else -> userRepository.userDeactivatedCountState
        }
    }

    /**
     * Same split as the count flow, but a PublishSubject only delivers lists emitted after a
     * subscriber attaches, so a late subscriber misses the current list.
     */
    fun fetchUserListLive(isActivated: Boolean): PublishSubject<List<User>> {
        return when (isActivated) {
            true -> userRepository.userActivatedListLive
            else -> userRepository.userDeactivatedListLive
        }
    }

    override fun getUserMainFragment(): BaseFragment {
        return UserTabMainFragment()
    }

    fun getUserInfo(id: String): Single<User> {
        return userRepository.getUserInfo(id)
    }

    fun foundUserById(userId: String): Boolean {
        return userRepository.foundUserById(userId)
    }

    override fun getAllAdminUsers(
        page: Int,
        num: Int
    ): Observable<JsonResult<List<User>>> {
        return userRepository.getAllAdminUsers(page, num)
    }

    override fun getAllActiveUsers(
        page: Int,
        num: Int
    ): Observable<JsonResult<List<User>>> {
        return userRepository.getAllActiveUsers(page, num)
    }

    override fun searchUsers(
        condition: String,
        page: Int,
        pageNum: Int,
        onlyAdmin: Boolean
    ): Observable<JsonResult<List<User>>> {
        // Delegates to the repository's V2 search; onlyAdmin is passed through to limit results to
        // admin users.
        return userRepository.searchUsersV2(condition, page, pageNum, onlyAdmin)
    }

    override fun fetchUserInvitationInfo(userId: String): Single<JsonResult<UserInvitationInfo>> {
        return userRepository.fetchUserInvitationInfo(userId)
    }

    override fun updateIdentityStandardStatus(identityStandardStatusInfo: IdentityStandardStatusInfo): Single<JsonResult<Any>> {
        return userRepository.updateIdentityStandardStatus(identityStandardStatusInfo)
    }

    override fun fetchGroup(): Observable<Resource<List<UserGroup>>> {
        return groupRepository.fetchGroup()
    }

    /**
     * These four event hooks forward create, delete and change notifications so the repository can
     * update the data it exposes.
     */
    override fun onUserCreateEvent(user: User) {
        userRepository.onUserCreateEvent(user)
    }

    override fun onUserDeleteEvent(user: User) {
        userRepository.onUserDeleteEvent(user)
    }

    override fun onUsersChangeEvent(users: List<User>) {
        userRepository.onUsersChangeEvent(users)
    }

    override fun onUserChangeEvent(user: User) {
        userRepository.onUserChangeEvent(user)
    }

    /**
     * Runs the whole assignment chain and subscribes to it here, so callers get no result;
     * progress is visible only through the logger and Firebase reports.
     */
    override fun assignIdentityStandardResource2User() {
        val console = appPreference.selectedDeviceConsole
        // A console flagged as not supporting WiFi/VPN servers stops the flow; a null console does
        // not, and the flow continues.
        if (console?.isNotSupportWifiVpnServer == true) {
            return
        }
        val userId = userProfileManager.getUserId()
        userRepository.fetchIdentityStandardAssignmentByUserId(userId).errorCheck()
            .map { result ->
                val data = result.data
                // isNullOrEmpty makes missing data, a null list and an empty list all count as not
                // assigned.
                val assignedWiFi = !data?.wifi.isNullOrEmpty()
                val assignedVpn = !data?.vpn.isNullOrEmpty()
                Pair(assignedWiFi, assignedVpn)
            }
            .flatMap { (assignedWiFi, assignedVpn) ->
                if (assignedVpn && assignedWiFi) {
                    // When both kinds are already assigned, a pair of nulls skips enabling and
                    // fetching, and the final stage posts nothing.
                    return@flatMap Single.just(
                        Pair<PostIdentityStandardAssignmentBean?, PostIdentityStandardAssignmentBean?>(null, null)
                    )
                }
                (if (uniFiScopesValidator.isUlpGoSupportAutoEnableNetworkServer()) {
                    Single.just("")
                } else {
                    userRepository.checkIdentityStandardNetworkServer().errorCheck()
                        .flatMap { result ->
                            val data = result.data
                            // Only an explicit true counts as enabled; a null flag or null section
                            // leads to an enable request.
                            val enablePostWifi = data?.wifi?.enabled == true
                            val enablePostVpn = data?.vpn?.enabled == true
                            val enableWifi = if (enablePostWifi) {
                                Single.just("")
                            } else {
                                // An enable failure is reported and then turned into an empty
                                // string by onErrorResumeNext, so a WiFi failure does not stop the
                                // VPN enable or the later assignment steps.
                                userRepository.postIdentityStandardWifiServerEnable().errorCheck()
                                    .doOnSuccess {
                                        FirebaseLogHelper.reportEnableWiFiResult(true)
                                    }
                                    .doOnError { throwable ->
                                        reportEnableWiFiError(throwable)
                                    }
                                    .map {
                                        ""
                                    }
                                    .onErrorResumeNext {
                                        Single.just("")
                                    }
                            }
                            val enableVpn = if (enablePostVpn) {
                                Single.just("")
                            } else {
                                // Same handling as WiFi: the VPN failure is reported with its
                                // throwable and then swallowed.
                                userRepository.postIdentityStandardVpnServerEnable().errorCheck()
                                    .doOnSuccess {
                                        FirebaseLogHelper.reportEnableVpnResult(true)
                                    }
                                    .doOnError {
                                        FirebaseLogHelper.reportEnableVpnResult(
                                            false,
                                            err = it
                                        )
                                    }
                                    .map {
                                        ""
                                    }
                                    .onErrorResumeNext {
                                        Single.just("")
                                    }
                            }
                            // zipWith waits until both enable calls have finished, in either
                            // order, before the resource fetch starts.
                            enableWifi.zipWith(enableVpn) { _, _ ->
                                logger.i("enable network server success")
                                ""
                            }
                        }
                }).flatMap {
                        // After the enable step, fetches the assignment data without a user id and
                        // uses it as the source of resource ids.
                        userRepository.fetchIdentityStandardAssignment().errorCheck()
                    }
                    .map { result ->
                        val data = result.data
                        // A body is built only for a kind not yet assigned. Example: assignedWiFi
                        // false and assignedVpn true gives a "wifi" body holding every fetched
                        // WiFi uniqueId and a null VPN side. A null list yields a body with an
                        // empty id list, which is still posted.
                        val identityStandardAssignmentBeanWifi
                                = if (assignedWiFi) null else PostIdentityStandardAssignmentBean(
                            "wifi",
                            data?.wifi?.map { it.uniqueId } ?: emptyList()
                        )
                        val identityStandardAssignmentBeanVpn
                                = if (assignedVpn) null else PostIdentityStandardAssignmentBean(
                            "vpn",
                            data?.vpn?.map { it.uniqueId } ?: emptyList()
                        )
                        logger.i("IdentityStandardAssignment \n$identityStandardAssignmentBeanWifi \n$identityStandardAssignmentBeanVpn")
                        // The pair is ordered (vpn, wifi), matching the destructuring in the next
                        // flatMap; swapping one side without the other would send each body under
                        // the wrong report.
                        Pair(
                            identityStandardAssignmentBeanVpn,
                            identityStandardAssignmentBeanWifi
                        )
                    }
            }
            .flatMap { (vpn, wifi) ->
                (if (vpn != null)
                    userRepository.postIdentityStandardAssignmentByUserId(
                        userId,
                        vpn
                    ).errorCheck()
                        .doOnSuccess {
                            FirebaseLogHelper.reportAssignVpnResult(true)
                        }
                        .doOnError {
                            FirebaseLogHelper.reportAssignVpnResult(
                                false,
                                err = it
                            )
                        }
                        .map {
                            ""
                        } else Single.just("")).zipWith(
                    if (wifi != null)
                        userRepository.postIdentityStandardAssignmentByUserId(
                            userId,
                            wifi
                        ).errorCheck()
                            .doOnSuccess {
                                FirebaseLogHelper.reportAssignWiFiResult(true)
                            }
                            .doOnError {
                                FirebaseLogHelper.reportAssignWiFiResult(
                                    false,
                                    err = it
                                )
                            }
                            .map {
                                ""
                            } else Single.just("")
                ) { _, _ ->
                    logger.i("postIdentityStandardAssignmentByUserId success")
                    ""
                }
            }
            .doOnIO()
            .subscribe({
                // Reached only when both posts succeed or were skipped, including the case where
                // both kinds were already assigned.
                logger.i("assignIdentityStandardResource2User success")
            }, {
                it.printStackTrace()
                logger.e(Unit.toString())
            })
    }

    // Reports the WiFi enable failure, with a reason taken from the network prerequisites when one applies.
    private fun reportEnableWiFiError(throwable: Throwable) {
        // Tries to explain the WiFi enable failure. The checks run in order and the first match is
        // reported: no data or no WiFi section, no APs, too many SSIDs, every AP abnormal, and
        // otherwise the original throwable.
        userRepository.fetchIdentityStandardNetworkPrerequisite().errorCheck()
            .doOnIO()
            .subscribe({
                logger.i("fetchIdentityStandardNetworkPrerequisite success")
                val data = it.data
                // Without prerequisite data no specific reason can be given, so the original error
                // is reported.
                if (data == null) {
                    FirebaseLogHelper.reportEnableWiFiResult(false, err = throwable)

                    return@subscribe
                }
                if (data.wifi == null) {
                    FirebaseLogHelper.reportEnableWiFiResult(false, err = throwable)
                    return@subscribe
                }
                // The != false test makes a null anywhere in the chain count as having no APs, as
                // an empty list does.
                val noAp = data.wifi?.devicesState?.apsState?.allAps?.isEmpty() != false
                logger.i("noAp ${noAp}")
                if (noAp) {
                    FirebaseLogHelper.reportEnableWiFiResult(
                        false,
                        errorMsg = WIFI_NO_AP
                    )

                    return@subscribe
                }
                // A missing ssidExceed flag is treated as within the limit.
                val ssidLimit = data.wifi?.ssidExceed ?: false
                logger.i("ssidLimit $ssidLimit")
                if (ssidLimit) {
                    FirebaseLogHelper.reportEnableWiFiResult(
                        false,
                        errorMsg = WIFI_SSID_LIMIT
                    )

                    return@subscribe
                }
                // True when the two counts are equal. It is reached only with a non-empty AP list,
                // so an empty abnormal list cannot match. Example: 3 APs with 3 abnormal reports
                // WIFI_AP_ABNORMALITY; 3 APs with 1 abnormal falls through, and a null abnormal
                // list never matches.
                val abnormalapCountNotMatchApCount =
                    data.wifi?.devicesState?.apsState?.allAps?.size == data.wifi?.devicesState?.apsState?.abnormalAps?.size // all APs are abnormal
                if (abnormalapCountNotMatchApCount) {
                    logger.i("WIFI_AP_ABNORMALITY")
                    FirebaseLogHelper.reportEnableWiFiResult(
                        false,
                        errorMsg = WIFI_AP_ABNORMALITY
                    )

                    return@subscribe
                }
                // None of the known causes applied, so the original enable error is reported.
                FirebaseLogHelper.reportEnableWiFiResult(false, err = throwable)
            }, {
                // If the prerequisite fetch itself fails, the original enable error is still
                // reported, so each failed enable produces one failure report.
                it.printStackTrace()
                logger.e("fetchIdentityStandardNetworkPrerequisite ${Unit}")
                FirebaseLogHelper.reportEnableWiFiResult(false, err = throwable)
            })
    }

    fun getUserGroup(id: String): Single<UserGroup> {
        return groupRepository.getUserGroup(id)
    }

    /**
     * Shows a progress dialog, loads the user and, on success, opens the user detail screen;
     * doFinally hides the dialog after either outcome.
     */
    override fun forwardToUser(
        activity: BaseActivity,
        id: String,
        errorToFinishActivity: Boolean,
        jumpSetting: Boolean,
        errorToFinishActivityIntent: Intent?,
    ) {
        activity.showProgressDialog()
        getUserInfo(id)
            .scheduler()
            .doFinally {
                activity.hideProgressDialog()
            }
            .subscribe({
                // The screen receives only the id and jumpSetting under the "mavericks:arg" key,
                // so the loaded user serves just as an existence check.
                Router.build("/user/detail")
                    .with(
                        "mavericks:arg",
                        UserIdArgs(
                            staffId = id,
                            jumpSetting = jumpSetting
                        )
                    )
                    .go(activity)
            }, {
                // On failure the activity is finished only when the caller asks; a given intent is
                // returned with RESULT_OK, not a cancel code.
                if (errorToFinishActivity) {
                    if (errorToFinishActivityIntent != null) {
                        activity.setResult(Activity.RESULT_OK, errorToFinishActivityIntent)
                    }
                    activity.finish()
                }
                // Posted on every failure, whether or not the activity finished; index 0 is the
                // tab this method uses for users.
                EventBus.getDefault().post(ShowUserTabEvent(index = 0))
            })
    }

    override fun forwardToVisitor(
        activity: BaseActivity,
        id: String,
        errorToFinishActivity: Boolean,
        jumpSetting: Boolean,
        errorToFinishActivityIntent: Intent?,
    ) {
        activity.showProgressDialog()
        // Unlike forwardToUser, this chain also passes through errorCheck before subscribing, so
        // an error result from the visitor call takes the failure branch.
        visitorRepository.getVisitor(id)
            .scheduler()
            .errorCheck()
            .doFinally {
                activity.hideProgressDialog()
            }
            .subscribe({
                Router.build("/visitor/detail")
                    .with(
                        "mavericks:arg",
                        VisitorArgs(
                            id = id,
                            jumpSetting = jumpSetting
                        )
                    )
                    .go(activity)
            }, {
                if (errorToFinishActivity) {
                    if (errorToFinishActivityIntent != null) {
                        activity.setResult(Activity.RESULT_OK, errorToFinishActivityIntent)
                    }
                    activity.finish()
                }
                // Visitor failures post tab index 2.
                EventBus.getDefault().post(ShowUserTabEvent(index = 2))
            })
    }

    /**
     * Loads the group without a progress dialog. Any failure finishes the activity and posts tab
     * index 1, with no flag to keep it open.
     */
    override fun forwardToUserGroupDetail(activity: Activity, id: String) {
        getUserGroup(id).scheduler()
            .subscribe({
                // A null upIds becomes an empty list, so the detail args are never built with a
                // null parent list.
                val args = GroupDetailArgs(
                    it.uniqueId,
                    it.upIds ?: emptyList(),
                    true
                )
                Router.build("/group/detail")
                    .with("mavericks:arg", args)
                    .go(activity)
            }, {
                activity.finish()
                EventBus.getDefault().post(ShowUserTabEvent(index = 1))
            })
    }

    /**
     * Failure messages passed as errorMsg by reportEnableWiFiError when it finds a specific cause.
     */
    companion object {
        const val WIFI_NO_AP = "no adopted access points(APs) associated with the console."
        const val WIFI_SSID_LIMIT =
            "the number of SSIDs exceeds the maximum limit of 4."
        const val WIFI_AP_ABNORMALITY =
            "the associated access point (AP) is either not adopted, offline, or unavailable."
    }

    /**
     * Unlike getAllActiveUsers, this returns Resource-wrapped results from fetchUsers, passing
     * page, num and forceFetch along with fixed flag values.
     */
    fun fetchAllActiveUsers(
        page: Int,
        num: Int,
        forceFetch: Boolean
    ): Observable<Resource<List<User>>> {
        return userRepository.fetchUsers(page, num, true, forceFetch, false)
    }

    /**
     * The callback is handed to the agreement dialog's factory.
     */
    override fun getUserTouchPassAgreementDialogFragment(callback: () -> Unit): DialogFragment {
        return UserTouchPassAgreementDialogFragment.create(callback)
    }

    override fun getUserTouchPassInviteDialogFragment(
        touchPassId: String,
        user: User
    ): DialogFragment {
        // Packs the pass id and user into TouchPassInviteArgs for the invite dialog's factory.
        return UserTouchPassInviteDialogFragment.create(
            TouchPassInviteArgs(
                touchPassId,
                user
            )
        )
    }

}
