/*
 * Drives the MvRx state of a user detail screen. On creation it loads device icons, subscribes to
 * access-config changes and EventBus events, and loads the user at once when the initial tab is
 * not 0. Loading a user concatenates a local read with a remote read. Each distinct user emitted
 * triggers permission, policy, NFC and invitation-status requests, while NFC cards, PIN info,
 * faces and license-plate credentials are fetched alongside. Most mutating actions return early
 * while their own request field is Loading, and many finish by calling refreshUserFromBe, which
 * reruns the detail load with caching bypassed. EventBus registration in init is paired with
 * unregistration in onCleared.
 */
package com.privovio.user.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import com.airbnb.mvrx.Loading
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.data.CacheResult
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.api.CredentialRepository
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.ConsoleSettingUpdateFaceUnlockEvent
import com.privovio.basebusiness.events.LocalSaveConsoleSettingsUpdateEvent
import com.privovio.basebusiness.events.UserDeleteEvent
import com.privovio.basebusiness.events.UserFaceUpdateEvent
import com.privovio.basebusiness.events.UsersChangeEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.ConsoleSettingsPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ServerErrorCode
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.GsonUtil
import com.privovio.data.models.JsonResult
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.NfcTokenAndAlias
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.user.AccountInfo
import com.privovio.data.models.user.PinCodeInfo
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.data.models.user.UserInvitationInfo
import com.privovio.data.models.user.UserInvitationParam
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager
import com.privovio.user.R
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import com.privovio.user.utils.UsersUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import java.io.File
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The lint suppression covers keeping a Context in a field; the context is used only for
 * toast-backed execution and for resolving error strings in MsgErrorCheckerTransformer.
 */
@SuppressLint("StaticFieldLeak")
class UserDetailViewModel(
    private val state: StaffDetailViewState,
    private val context: Context,
    private val userRepository: UserRepository,
    private val uniFiRepository: UniFiRepository,
    private val serverHolder: ServerHolder,
    private val appToast: AppToast,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val userProfileManager: UserProfileManager,
    private val consoleSettingsPreference: ConsoleSettingsPreference,
    private val credentialRepository: CredentialRepository,
    private val appController: AppController
) : MvRxViewModel<StaffDetailViewState>(state) {

    //Dagger MvRx Entry Point
    companion object : DaggerMvRxViewModelFactory<UserDetailViewModel, StaffDetailViewState>(
        UserDetailViewModel::class.java,
        { viewModelContext ->
            UserInjector.getComponent(viewModelContext).viewModelFactories()
        }
    )

    /**
     * The logger records hash codes of the loaded users and the size of the face list.
     */
    private val logger = LoggerManager.get().getLogger("user", "StaffDetailViewModel2")

    /**
     * Subscriptions made here live until onCleared: the access-config stream through
     * disposeOnClear, the EventBus registration through unregister.
     */
    init {
        // The settings value is read and discarded, so only the getter's own effects matter here;
        // the same read is repeated when a local settings update event arrives.
        consoleSettingsPreference.settings
        loadDeviceIcons()
        // With initial tab 0 nothing about the user is fetched here, so the screen must call
        // loadData to populate it.
        if (state.initTab != 0) loadUserDetail(true)
        // Registration enables the five @Subscribe handlers below; if it were not undone in
        // onCleared, the bus would keep this view model reachable.
        EventBus.getDefault().register(this)
        appController
            .accessConfig()
            .map { it.isUserAssetsServiceAvailable() }
            .distinctUntilChanged()
            .subscribe {
                // Toggling update forces a new state so the UI re-renders whenever the user-assets
                // availability flag changes. Because of distinctUntilChanged, repeated equal
                // values do not toggle it, though the first emission does.
                setState { copy(update = !update) }
            }.disposeOnClear()
    }

    // Caches the response under a console-scoped key, emitting cached and/or remote results
    private inline fun <reified T> Observable<T>.consoleCache(key: String, strategy: RxCacheStrategy): Observable<CacheResult<T>> =
        compose(RxCache.getDefault().transformer(getConsoleKey(key), object : TypeToken<T>() {}.type, strategy))

    /**
     * This is the public entry point for the first load, and it shows the loading indicator.
     */
    fun loadData(){
        loadUserDetail(true)
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * showLoading is not consulted: every refresh goes through refreshUserFromBe and ends in
     * loadUserDetail(false).
     */
    fun refresh(showLoading: Boolean = false) {
        refreshUserFromBe()
    }

    /**
     * This is false whenever the policy service is absent, which selects the per-group filtering
     * path in setPolicesWithGroup and the V1 NFC registration path.
     */
    private val isSupportV2Api: Boolean
        get() = serverHolder.policyService?.isSupportV2Api() ?: false

    /**
     * Icons come only from the cache, never the network. execute with copy() is used just to
     * subscribe under the view model's lifecycle without storing the Async.
     */
    private fun loadDeviceIcons () = withState {
        BusinessUtilsK.doOnIO(uniFiRepository.getDeviceDevIcons(RxCacheStrategy.OnlyCache))
            .doOnNext { icon ->
                setState { copy(deviceIcons = icon) }
            }
            .execute { copy() }
    }

    /**
     * The user detail loader is shared by the first load (showLoading true) and every refresh
     * (false).
     */
    private fun loadUserDetail(showLoading: Boolean) = withState { state ->
        if (state.userInfoRequest is Loading) {
            // This early return skips the whole method, including the card, PIN, face and
            // credential fetches below, so overlapping refreshes collapse into the one already
            // running.
            return@withState
        }
        setState { copy(showLoading = showLoading) }
        // concat emits the local user first and then the remote one, and distinctUntilChanged
        // drops the remote user when it equals the local one. As a result, the follow-up requests
        // in doOnNext run once or twice per load.
        BusinessUtilsK.doOnIO(
            Observable.concat(
                userRepository.getUserInfo(state.userId).toObservable(),
                userRepository.getUserInfoFromBe(state.userId).toObservable()
            ).distinctUntilChanged()
        )
            .doOnNext {
                logger.i("getUserInfo result->${it.hashCode()}")
                updateUser(it)
                requestUserInvitationStatus()
                // On a first load, CacheAndRemote shows cached permissions, policies and NFC state
                // before the network answers; a refresh uses OnlyRemote so stale cache entries are
                // not shown again.
                requestUserPermissions(it, if (showLoading) RxCacheStrategy.CacheAndRemote else RxCacheStrategy.OnlyRemote)
                updatePolicy(it, if (showLoading) RxCacheStrategy.CacheAndRemote else RxCacheStrategy.OnlyRemote)
                checkNfc(it.nfcToken, if (showLoading) RxCacheStrategy.CacheAndRemote else RxCacheStrategy.OnlyRemote)
            }.execute { copy(userInfoRequest = it,
                faceUnlockInitEnable = uniFiScopesValidator.faceSdkIsInit) }
        // These four run once per call, independent of how many users the stream emits, and they
        // read userId from state rather than from the fetched user.
        fetchUserNfcCards()
        fetchUserPinInfo()
        requestFaceList(RxCacheStrategy.CacheAndRemote)
        requestUserCredentials()
    }

    /**
     * The cache key embeds the user id, so permissions cached for one user are never returned for
     * another under the same console.
     */
    private fun requestUserPermissions(user: User?, cacheStrategy: RxCacheStrategy) {
        withState { state ->
            BusinessUtilsK.doOnIO(
                userRepository.userPermission
                    .errorCheck()
                    .consoleCache("${javaClass.name} requestUserPermissions ${state.userId}", cacheStrategy)
            )
                .map { it.data }
                .doOnNext { result ->
                    if (result.data?.supportApplePass() == true) {
                        // The pass chain runs only when the permission payload reports support,
                        // and it reuses the same cache strategy as the permission request.
                        updateApplePass(user, cacheStrategy)
                    }
                    // Fingerprints depend on a validator flag rather than on the permission
                    // payload, and they are keyed by the user's uniqueId.
                    if (uniFiScopesValidator.supportFingerprint) {
                        updateFingerprint(user?.uniqueId)
                    }
                }
                .execute { copy() }
        }
    }

    /**
     * This handler is delivered on a background thread; it only mirrors the face-unlock enable
     * flag into state.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onUpdateRecentUnlocksEvent(event: ConsoleSettingUpdateFaceUnlockEvent){
        setState { copy(faceUnlockInitEnable = event.enable) }
    }
    /**
     * A null user is ignored, so a missing record leaves the earlier user and edit flags in place.
     */
    private fun updateUser(newUser: User?) {
        if (newUser == null) return
        // Each edit permission is computed against the signed-in profile user, so the same target
        // user can be editable for one viewer and read-only for another.
        val canEditUserInfo = UsersUtils.canEditUserInfo(userProfileManager.getUser(), newUser, uniFiScopesValidator)
        val canEditNameAndEmail = UsersUtils.canEditUserNameOrEmail(
            userProfileManager.getUser(),
            newUser,
            uniFiScopesValidator
        )
        // Product access can be edited only for an active user when identity standard is enabled
        // and neither of the two validator exclusions holds.
        val canEditAccess = newUser.isActive()
                && uniFiScopesValidator.isUlpGoIdentityStandardEnable
                && !uniFiScopesValidator.adoptedByUcs
                && !uniFiScopesValidator.isUaKeepAliveVersion
        val canSendInviteEmail = uniFiScopesValidator.canSendIdentityStandardEmail()
                && !uniFiScopesValidator.adoptedByUcs
        val canActiveOrSuspend = UsersUtils.canEditUserLiveStatus(
            userProfileManager.getUser(),
            newUser,
            uniFiScopesValidator
        )
        // All derived flags are written in one copy, so the UI never sees the new user paired with
        // the old permissions.
        setState {
            copy(
                user = newUser,
                userName = newUser.fullName,
                canEditUserLiveStatus = canActiveOrSuspend,
                canEditUserAvatar = canEditUserInfo,
                canEditUserName = canEditNameAndEmail,
                canEditUserInfo = canEditUserInfo,
                canEditProductAccess = canEditAccess,
                canSendStandardInviteEmail = canSendInviteEmail)
        }
    }

    /**
     * Under the V2 API the list is stored unfiltered, with null becoming empty. Otherwise, only
     * policies that apply to this user are kept.
     */
    private fun setPolicesWithGroup(polices: List<Policy>?, user: User) {
        if (isSupportV2Api) {
            setState { copy(polices = polices ?: emptyList<Policy>()) }
            return
        }
        // The filtered lists overlap: a policy whose objects target both a group and this user
        // appears in both, and the uuids set keeps only its first match.
        val userGroups: List<UserGroup> = user.groups
        val policesGroup = polices?.filter { polic -> polic.objects?.any { it.object_type == "users_in_group" } == true }
        val policesUser = polices?.filter { polic -> polic.objects?.any { it.object_type == "user" } == true }
        val policesAll = polices?.filter { polic -> polic.isAllUsersType() }

        // The order is group matches, then direct user matches, then all-users policies. The first
        // match decides showIcon. For example, a policy targeting group g1 and also this user
        // directly is added from the group pass with showIcon false and skipped later.
        val limitAccessPolicies = mutableListOf<Policy>()
        val uuids = mutableSetOf<String>()
        userGroups.forEach { group ->
            policesGroup?.forEach { polic ->
                if (polic.objects?.any { it.object_value == group.uniqueId } == true
                    || polic.objects?.any { policy ->
                        group.upIds?.any { id -> id == policy.object_value } == true
                    } == true
                ) {
                    if (!uuids.contains(polic.unique_id)) {
                        limitAccessPolicies.add(polic.copy(showIcon = false))
                        uuids.add(polic.unique_id)
                    }
                }
            }
        }

        policesUser?.forEach { polic ->
            polic.objects?.let { objects ->
                objects.forEach { policy ->
                    if (policy.object_value == user.uniqueId) {
                        if (!uuids.contains(polic.unique_id)) {
                            limitAccessPolicies.add(polic.copy(showIcon = !uniFiScopesValidator.isUaKeepAliveVersion))
                            uuids.add(polic.unique_id)
                        }
                        // This return leaves only the current object's lambda, so later objects
                        // are still scanned, but the uuids check stops a second insertion.
                        return@forEach
                    }
                }
            }
        }
        policesAll?.forEach { polic ->
            if (!uuids.contains(polic.unique_id)) {
                limitAccessPolicies.add(polic.copy(showIcon = false))
                uuids.add(polic.unique_id)
            }
        }
        // The computed list replaces the previous policies entirely, and an empty result clears
        // them.
        setState { copy(polices = limitAccessPolicies) }
    }

    /**
     * Externally supplied policies are applied only once a user is loaded, because the group and
     * id matching needs the user.
     */
    fun updatePolices(polices: ArrayList<Policy>) {
        withState { state ->
            val user = state.user ?: return@withState
            setPolicesWithGroup(polices, user)
        }

    }

    /**
     * Nothing happens for a null or empty id or when the identification service is unavailable. On
     * success, the fingerprint list replaces the current one.
     */
    fun updateFingerprint(userId: String?) {
        if (userId.isNullOrEmpty()) return
        val identificationService = serverHolder.identificationService ?: return
        BusinessUtilsK.doOnIO(identificationService.fetchUserFingerprints(userId))
            .doOnNext {
                setState {
                    copy(fingerprintDataList = it.data)
                }
            }
            .execute { copy() }
            .disposeOnClear()
    }

    /**
     * V2 asks the server for this user's policies directly. The older path fetches every policy
     * tied to the open-door permission and leaves matching to setPolicesWithGroup.
     */
    fun updatePolicy(user: User?, cacheStrategy: RxCacheStrategy) {
        if (user == null) return
        val policyService = serverHolder.policyService ?: return
        val getPolicyListRequest = if (isSupportV2Api) {
            policyService.getPolicyByUser(user.uniqueId, true)
        } else {
            policyService.getPolicyList("access.open_door", true)
        }
        BusinessUtilsK.doOnIO(
            getPolicyListRequest
                .errorCheck()
                .consoleCache("${javaClass.name} getPolicyList ${user.uniqueId}", cacheStrategy)
                .map { it.data }
        )
            .doOnNext { result ->
                setPolicesWithGroup(result.data, user)
            }
            .execute { copy(userPolicyRequest = it) }
    }

    /**
     * The card list is replaced wholesale with the server result, and the call is skipped without
     * an identification service.
     */
    fun fetchUserNfcCards() = withState { state ->
        val identificationService = serverHolder.identificationService ?: return@withState
        BusinessUtilsK.doOnIO(identificationService.getUserNfcCards(state.userId))
            .doOnNext { result ->
                setState {
                    copy(nfcCardList = result.data)
                }
            }
            .execute { copy() }
            .disposeOnClear()
    }

    /**
     * The PIN payload may arrive already typed or as a generic map; a map is converted through a
     * Gson JSON tree. Any other shape yields null, which clears pinCodeInfo.
     */
    fun fetchUserPinInfo() = withState { state ->
        val identificationService = serverHolder.identificationService ?: return@withState
        BusinessUtilsK.doOnIO(identificationService.getUserPinCode(state.userId))
            .doOnNext { result ->
                val data = result.data
                val pinCodeInfo = when (data) {
                    is PinCodeInfo -> data
                    is Map<*, *> -> {
                        GsonUtil.gson.fromJson<PinCodeInfo>(GsonUtil.gson.toJsonTree(data), PinCodeInfo::class.java)
                    }
                    else -> null
                }
                setState {
                    copy(pinCodeInfo = pinCodeInfo)
                }
            }
            .execute { copy() }
            .disposeOnClear()

    }

    /**
     * A user with no NFC token is shown as not disabled, without a request. Otherwise the disabled
     * flag comes from the first element of the card-info result, cached per token.
     */
    private fun checkNfc(token: String?, fromCache: RxCacheStrategy){
        if (token.isNullOrEmpty()){
            setState { copy(isNfcCardDisabled = false) }
        } else {
            val identificationService = serverHolder.identificationService ?: return
            BusinessUtilsK.doOnIO(
                identificationService
                    .getNfcCardInfo(token)
                    .consoleCache("${javaClass.name} getNfcCardInfo $token", fromCache)
                    .map { it.data }
            )
                .doOnNext {cardInfo ->
                    setState { copy(isNfcCardDisabled = cardInfo.first.isDisable) }
                }
                .execute { copy(nfcCardInfoRequest = it) }
        }
    }

    /**
     * This and the following update methods send nothing themselves; each only calls
     * refresh(false) to reload the user.
     */
    fun updateUserName(firstName: String?, lastName: String?) {
        refresh(false)
    }

    fun updateUserEmail(userEmail: String) {
        withState { state ->
            refresh(false)
        }
    }

    fun updateEmployeeId(employeeId: String) {
        withState { state ->
            refresh(false)
        }
    }

    fun updateOnBoardTime(timeSecond: Long) {
        refresh(false)
    }

    fun updatePinCode(pinCode: String) {
        refresh(false)
    }

    /**
     * This call shares the updateRequest guard with group, avatar and info updates, so only one of
     * them can be in flight.
     */
    fun updateNfcCard(nfcCards: List<ICommonUserNfcCard>) = withState { state ->
        if (state.updateRequest is Loading) {
            return@withState
        }
        val identificationService = serverHolder.identificationService ?: return@withState
        val requestList = mutableListOf<Completable>()
        // V2 registers all cards in one request as token-alias pairs; V1 sends one request per
        // card. In both paths a null token is sent as an empty string.
        if (isSupportV2Api){
            requestList.add(
                BusinessUtilsK.doOnIO(
                    identificationService
                        .registerNfcCardByTokenV2(nfcCards.map { NfcTokenAndAlias(it.nfcToken ?: "", it.nfcAlias) }, state.userId ).errorCheck()
                ).ignoreElements()
            )
        } else {
            nfcCards.forEach { nfcCard ->
                requestList.add(
                    BusinessUtilsK.doOnIO(
                        identificationService
                            .registerNfcCardByTokenV1(nfcCard.nfcToken ?: "", state.userId ).errorCheck()
                    ).ignoreElements()
                )
            }
        }
        // merge completes only after every registration completes and fails on the first error.
        // The trailing just gives execute a value and triggers the refresh. With an empty V1 list,
        // it completes at once and still refreshes.
        Completable.merge(requestList).andThen(Observable.just(""))
            .doOnNext {
                refreshUserFromBe()
            }.execute { copy(updateRequest = it) }
    }

    /**
     * Only the group ids are sent, in list order, inside an AccountInfo that sets no other field.
     */
    fun updateGroup(list: List<UserGroup>) {
        withState { state ->
            val ids = mutableListOf<String>()
            list.forEach {
                ids.add(it.uniqueId)
            }
            updateUserInfo(AccountInfo(group_ids = ids))
        }
    }

    /**
     * executeWithToast receives the context, so outcomes are reported through it, while the
     * refresh runs only on success.
     */
    private fun updateUserInfo(info: AccountInfo) = withState { state ->
        if (state.updateRequest is Loading) {
            return@withState
        }
        BusinessUtilsK.doOnIO(
            userRepository.updateAccessUser(state.userId, info)
                .errorCheck()
        )
            .doOnNext {
                refresh(false)
            }.executeWithToast(context){copy(updateRequest = it)}

    }

    /**
     * The activate and deactivate calls share one guard and one request field. Errors are toasted,
     * and success reloads the user.
     */
    fun setActiveUser(active: Boolean) = withState { state ->
        if (state.userActivateRequest is Loading) {
            return@withState
        }
        BusinessUtilsK.doOnIO(
            if (active) {
                userRepository.activateUser(state.userId)
            } else {
                userRepository.deactivateUser(state.userId)
            }.errorCheck()
        )
            .doOnNext {
                refresh(false)
            }.doOnError {
                appToast.showError(it)
            }.execute { copy(userActivateRequest = it) }

    }

    /**
     * Success only sets isDeleteSuccess; the user is not refetched, since the screen is expected
     * to close on that flag.
     */
    fun deleteUser() = withState { state ->
        if (state.userDeleteRequest is Loading) {
            return@withState
        }
        BusinessUtilsK.doOnIO(
            userRepository.deleteUser(state.userId)
                .errorCheck()
        )
            .doOnNext {
                setState {
                    copy(
                        isDeleteSuccess = true
                    )
                }
            }.doOnError {
                appToast.showError(it)
            }.execute { copy(userDeleteRequest = it) }
    }

    /**
     * The upload reports through executeWithToast and, unlike deleteAvatar, chains no refresh
     * here.
     */
    fun updateAvatar(file: File) = withState { state ->
        if (state.updateRequest is Loading) {
            return@withState
        }
        BusinessUtilsK.doOnIO(
            userRepository.postAvatar(file, state.userId)
                .errorCheck()
        )
            .executeWithToast(context) { copy(updateRequest = it) }
    }

    fun deleteAvatar() = withState { state ->
        if (state.updateRequest is Loading) {
            return@withState
        }
        BusinessUtilsK.doOnIO(
            userRepository.deleteUserAvatar(state.userId)
                .errorCheck()
                .doOnSuccess {
                    refresh(false)
                }
        )
            .executeWithToast(context) { copy(updateRequest = it) }
    }

    /**
     * Invitation info is fetched at most once per view model: after it is stored, later calls
     * return early.
     */
    fun fetchInviteInfo() = withState { state ->
        if (state.userFetchInviteRequest is Loading || state.userInvitationInfo != null) {
            return@withState
        }
        val showCodeFetcher = userRepository.fetchShowInvitationCode()
        val invitationFetcher = userRepository.fetchUserInvitationInfo(state.userId).errorCheck()
        // The code flag is true when the server value is 1, or when it is -1 and the link lacks
        // "&code=". For example, -1 with a link containing "&code=abc" gives false, and 0 always
        // gives false. A null payload leaves state untouched, while the request still succeeds.
        BusinessUtilsK.doOnIO(
            showCodeFetcher.zipWith(invitationFetcher) { showCodeInt: Int, invitationInfoResult ->
                invitationInfoResult.data?.let { invitationInfo: UserInvitationInfo ->
                    setState {
                        copy(
                            userInvitationInfo = invitationInfo,
                            userInvitationShowCode = (showCodeInt == -1 && !(invitationInfo.link ?: "").contains("&code=")) || showCodeInt == 1
                        )
                    }
                }
                ""
            }
        ).execute { copy(userFetchInviteRequest = it) }
    }

    /**
     * Sending requires a loaded user whose temporary email was marked valid through
     * refreshUserEmailIsValid, plus invitation info from fetchInviteInfo; if any is missing,
     * nothing is sent.
     */
    fun sendInviteEmail() = withState { state ->
        if (state.userSendInviteRequest is Loading) {
            return@withState
        }
        val user = state.user ?: return@withState
        if (!user.tempEmailIsValid) return@withState
        val invitationInfo = state.userInvitationInfo ?: return@withState
        val userInviteInfo = invitationInfo
        val param = UserInvitationParam(
            link = userInviteInfo.link,
            id = userInviteInfo.id,
            code = userInviteInfo.code,
            token = userInviteInfo.sharedToken,
            recipientEmail=user.getInviteEmail(),)
        // The transformer turns an unsuccessful body into an exception with an email-specific
        // message, so doOnError sees server refusals as well as transport errors.
        BusinessUtilsK.doOnIO(
            userRepository.sendInviteIdentityStandardEmail(state.userId, param)
                .compose(MsgErrorCheckerTransformer(context))
                .doOnError {
                    // Only RetrofitResponseException carries a message worth reporting as an error
                    // code; the failure result is reported for every error.
                    when (it) {
                        is RetrofitResponseException -> {
                            FirebaseLogHelper.reportSendInvitationEmailErrorCode(it.msg)
                        }
                    }
                    FirebaseLogHelper.reportSendInvitationEmailResult("single user failed")
                }
                .doOnSuccess {
                    FirebaseLogHelper.reportSendInvitationEmailResult("single user success")
                    refreshUserFromBe()
                }
        )
            .execute { copy(userSendInviteRequest = it) }
    }

    /**
     * The temporary email is written into the user object held in state, not through setState, so
     * no new state is emitted. sendInviteEmail later reads it through getInviteEmail.
     */
    fun refreshUserEmail(email: String) {
        withState { state ->
            state.user?.let {
                it.tempEmail = email
            }
        }
    }

    /**
     * Like the email, the validity flag mutates the current user in place, and it gates
     * sendInviteEmail.
     */
    fun refreshUserEmailIsValid(isValid: Boolean) {
        withState { state ->
            state.user?.let {
                it.tempEmailIsValid = isValid
            }
        }
    }

    /**
     * Deletion events for other users are ignored; a match shows the success toast and sets the
     * same flag as deleteUser.
     */
    @Subscribe
    fun onUserDeleteEvent(event: UserDeleteEvent) = withState { state ->
        if (state.userId == event.user.uniqueId) {
            appToast.showSuccess(R.string.user_action_delete_success)
            setState { copy(isDeleteSuccess = true) }
        }
    }

    /**
     * The user is refreshed only when the changed set contains this screen's id; an empty event is
     * dropped before mapping.
     */
    @Subscribe
    fun onUsersChangeEvent(event: UsersChangeEvent) = withState { state ->
        if (event.users.isEmpty()) return@withState
        val users = event.users.map { it.uniqueId }
        if (users.contains(state.userId)) refreshUserFromBe()
    }

    /**
     * OnlyRemote bypasses the face cache, which would otherwise still hold the list from before
     * the change.
     */
    @Subscribe
    fun onUserFaceUpdateEvent(event: UserFaceUpdateEvent) {
        requestFaceList(RxCacheStrategy.OnlyRemote)
    }

    /**
     * The fetched user is discarded, and success only triggers loadUserDetail(false), which reads
     * both sources again. Both handlers are empty, so a failed fetch changes nothing on screen.
     */
    private fun refreshUserFromBe() {
        withState { state ->
            userRepository.getUserInfoFromBe(state.userId)
                .doOnSuccess {
                    loadUserDetail(false)
                }
                .subscribe({}, {})
        }
    }

    /**
     * Faces are skipped entirely when the face feature is disabled, and the cache key is per user.
     */
    fun requestFaceList(cacheStrategy: RxCacheStrategy) = withState { state ->
        if (!uniFiScopesValidator.faceEnable) return@withState
        BusinessUtilsK.doOnIO(
            userRepository.getUserBindFace(state.userId)
                .errorCheck()
                .consoleCache("${javaClass.name} requestFaceList ${state.userId}", cacheStrategy)
        )
            .map { it.data }
            .doOnNext {
                // A null face payload becomes an empty list, so the UI clears its faces instead of
                // keeping old ones.
                val faces = it.data ?: emptyList()
                logger.i("user face list ${faces.size}")
                setState {
                    copy(faceList = faces)
                }
            }
            .execute { copy(faceListRequest = it) }
    }

    /**
     * This method has no Loading guard. After a successful delete, the list is fetched again
     * bypassing cache, and errors are toasted.
     */
    fun deleteFace(faceId: String) {
        BusinessUtilsK.doOnIO(userRepository.deleteFace(faceId))
            .doOnNext {
                requestFaceList(RxCacheStrategy.OnlyRemote)
            }
            .doOnError {
                appToast.showError(it)
            }.execute { copy(deleteFaceRequest = it) }
    }

    /**
     * Only credentials whose type is exactly "license" are kept, with a null payload stored as
     * empty. Errors are swallowed, leaving the previous plates.
     */
    private fun requestUserCredentials() = withState { state ->
        if (!uniFiScopesValidator.supportLicensePlate) return@withState
        BusinessUtilsK.doOnIO(credentialRepository.requestUserCredentials(state.userId))
            .errorCheck()
            .subscribe({ jsonResult ->
                setState { copy(licensePlates = jsonResult.data?.filter { it.credentialType == "license"
                } ?: emptyList()) }
            }, {})
            .disposeOnClear()
    }

    /**
     * This runs after every user emission from loadUserDetail and after device removal, but the
     * Loading guard drops overlapping calls.
     */
    private fun requestUserInvitationStatus() = withState { state ->
        if (state.fetchUserInvitationStatusRequest is Loading) {
            return@withState
        }
        BusinessUtilsK.doOnIO(userRepository.fetchUserInvitationStatus(state.userId))
            .doOnNext {
                setState { copy(userInvitationStatusInfo = it.data) }
            }.execute { copy(fetchUserInvitationStatusRequest = it) }
    }

    /**
     * On success the invitation status is fetched again, so the removed device disappears from the
     * list.
     */
    fun removeInvitedDevice(deviceId: String, rotateUserCredential: Boolean) = withState { state ->
        if (state.removeInvitedDeviceRequest is Loading) {
            return@withState
        }
        BusinessUtilsK.doOnIO(
            userRepository.removeInvitedDevice(deviceId, rotateUserCredential)
                .toObservable()
        )
            .doOnNext{ requestUserInvitationStatus() }
            .errorCheck()
            .execute { copy(removeInvitedDeviceRequest = it) }
    }

    /**
     * A true value starts a five-second reset timer and posts the copy record; the timer's own
     * false call does neither.
     */
    fun setInviteCopy(userInviteInfoCopy: Boolean) = setState {
        copy(userInviteInfoCopy = userInviteInfoCopy)
    }.let { if (userInviteInfoCopy) {
        setCopyTimeoutCheckCheck()
        postCopyCredential()
    } }

    /**
     * Without invitation info loaded, there is no invite id and nothing is posted.
     */
    private fun postCopyCredential() = withState { state ->

        val userId = state.userId
        val inviteId = state.userInvitationInfo?.id ?: return@withState
        BusinessUtilsK.doOnIO(userRepository.postUserCredentialCopy(userId, inviteId))
            .errorCheck()
            .execute { copy() }
    }

    /**
     * After five seconds, the copied flag goes back to false through setInviteCopy(false).
     */
    private fun setCopyTimeoutCheckCheck() {
        Single.just(Unit)
            .delay(5, TimeUnit.SECONDS)
            .doOnSuccess {
                setInviteCopy(false)
            }
            .execute { copy() }
    }

    /**
     * The link is shown when either user is unknown, the viewer is an owner, or the viewer views
     * themself. Otherwise the viewer's role must have a strictly lower sortIndex: for example, 1
     * against 2 shows the link, while equal indexes hide it.
     */
    fun shouldShowInviteLink(state: StaffDetailViewState): Boolean {
        val currentUser = userProfileManager.getUser() ?: return true
        if (currentUser.isOwner()) return true
        val target = state.user ?: return true
        if (currentUser.uniqueId == target.uniqueId) return true
        return  currentUser.getUserRole().sortIndex < target.getUserRole().sortIndex
    }

    /**
     * The pass status is fetched first; the three detail requests run only when showPassCredential
     * is true. Otherwise the stream completes empty and no pass fields change.
     */
    fun updateApplePass(user: User?, cacheStrategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemote) {
        if (user == null) return
        val identificationService = serverHolder.identificationService ?: return
        val applePassStatusRequest = BusinessUtilsK.doOnIO(
            identificationService.getUserApplePassStatus()
                .consoleCache("${javaClass.name} apple_pass_status", cacheStrategy)
                .map { it.data }
        )
            .flatMap {applePassState ->
                if (applePassState.showPassCredential == true){
                    // zip pairs emissions by position. With CacheAndRemote, each source may emit a
                    // cached and then a remote value, so the state can be set twice: first from
                    // the three cached values, then from the three remote ones.
                    Observable.zip(
                        identificationService.getUserApplePass(user.uniqueId)
                            .consoleCache("${javaClass.name} apple_pass ${user.uniqueId}", cacheStrategy)
                            .map { it.data },
                        identificationService.getAssignApplePassList()
                            .consoleCache("${javaClass.name} assign_apple_pass", cacheStrategy)
                            .map { it.data },
                        identificationService.getUserApplePassBillingSetting()
                            .consoleCache("${javaClass.name} billing_apple_pass", cacheStrategy)
                            .map { it.data },
                    ) { passList, availableList, billingData ->
                        setState {
                            copy(
                                applePass = passList,
                                applePassStatus = passList.getStatus(),
                                applePassEnoughList = availableList,
                                applePassNoEnough = availableList.isEmpty(),
                                applePassShowInstallTip = billingData.showInstallTip,
                                applePassAutoScaling = billingData.autoScaling,
                                applePassAgreedTerms = billingData.agreedTerms
                            )
                        }
                    }
                } else {
                    Observable.empty()
                }
            }
        BusinessUtilsK.doOnIO(applePassStatusRequest)
            .execute { copy(applePassRequest = it) }
    }

    /**
     * The settings are read again before refresh(false) reloads the user with caching bypassed.
     */
    @Subscribe
    fun onLocalSaveConsoleSettingsUpdateEvent(event: LocalSaveConsoleSettingsUpdateEvent) {
        consoleSettingsPreference.settings
        refresh(false)
    }

    /**
     * This transformer converts an unsuccessful JsonResult into a RetrofitResponseException whose
     * message comes from the email error-code table.
     */
    class MsgErrorCheckerTransformer<T : JsonResult<*>>(private val context: Context) : SingleTransformer<T, T> {

        override fun apply(upstream: Single<T>): SingleSource<T> {
            return upstream.map { t ->
                if (!t.isSuccess) {
                    // cause_code takes precedence when present. For example, an empty cause_code
                    // with codeS "X" looks up "X", while any non-empty cause_code is used instead;
                    // the exception still carries codeS as its own code.
                    val errorCode = if (t.cause_code.isNullOrEmpty()) t.codeS else t.cause_code
                    throw RetrofitResponseException(
                        t.code,
                        context.getString(ServerErrorCode.getEmailErrorMsg(errorCode)),
                        t.error,
                        t.codeS
                    )
                }
                // Successful results pass through unchanged, so downstream doOnSuccess receives
                // the original body.
                t
            }
        }
    }
}
