package com.privovio.user.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.events.UserDeleteEvent
import com.privovio.basebusiness.events.UsersChangeEvent
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.Method
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.AccountInfo
import com.privovio.data.models.user.AddUserParam
import com.privovio.data.models.user.AppUserFaceResult
import com.privovio.data.models.user.CheckIdentityStandardNetworkBean
import com.privovio.data.models.user.IdentityStandardAssignmentBean
import com.privovio.data.models.user.IdentityStandardInviteUserInfo
import com.privovio.data.models.user.IdentityStandardInviteUserResultInfo
import com.privovio.data.models.user.IdentityStandardStatusInfo
import com.privovio.data.models.user.NetworkPrerequisiteBean
import com.privovio.data.models.user.PostIdentityStandardAssignmentBean
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserFaceInfo
import com.privovio.data.models.user.UserInvitationInfo
import com.privovio.data.models.user.UserInvitationParam
import com.privovio.data.models.user.UserInvitationStatusInfo
import com.privovio.data.models.user.UserPassInvitationParam
import com.privovio.data.models.user.UserPermissions
import com.privovio.data.models.user.UserStatus
import com.privovio.library.data.Resource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.lang.reflect.Type
import java.util.Collections

/**
 * The users' repository: the console's users (ulp-go user API), their invitations, faces and the
 * identity (WiFi / VPN) assignments. The user lists the Users tab shows are handed on through the
 * live subjects and counts below, which every fetch and user event updates.
 */
class UserRepository(gson: Gson) : BaseRepository(gson) {

    lateinit var gson: Gson

    lateinit var appConsoleDataSource: IAppConsoleDataSource

    lateinit var appPreference: AppPreference

    val userActivatedCountState = MutableStateFlow(0)
    val userDeactivatedCountState = MutableStateFlow(0)
    val userActivatedListLive: PublishSubject<List<User>> = PublishSubject.create()
    val userDeactivatedListLive: PublishSubject<List<User>> = PublishSubject.create()

    /** userId -> user, of every user fetched so far */
    private val userCache: MutableMap<String, User> = Collections.synchronizedMap(mutableMapOf<String, User>())

    private inline fun <reified T> typeOf(): Type = object : TypeToken<T>() {}.type

    private fun <T> call(path: String, type: Type, method: Method = Method.GET, params: Any? = null): Single<T> =
        request(path, type, method, params, controllerType = ControllerType.ACCESS)

    private fun users(path: String): Single<JsonResult<List<User>>> =
        call<JsonResult<List<User>>>(path, typeOf<JsonResult<List<User>>>()).doOnSuccess { result ->
            result.data?.forEach { userCache[it.uniqueId] = it }
        }

    private fun statusOf(activated: Boolean) = if (activated) UserStatus.ACTIVE.value else UserStatus.DEACTIVATED.value

    /*----------------------------------users--------------------------------------*/

    fun fetchUserCountLive(isActivated: Boolean): StateFlow<Int> =
        if (isActivated) userActivatedCountState else userDeactivatedCountState

    fun fetchUserListLive(isActivated: Boolean): PublishSubject<List<User>> =
        if (isActivated) userActivatedListLive else userDeactivatedListLive

    /** Asks the console for the number of active and of deactivated users. */
    fun fetchUserCountFormBE() {
        for (activated in listOf(true, false)) {
            BusinessUtilsK.doOnIO(users("$USERS?page_num=1&page_size=1&status=${statusOf(activated)}"))
                .subscribe({ (if (activated) userActivatedCountState else userDeactivatedCountState).value = it.total }, {})
        }
    }

    /** The number of users that sign in with a local (UniFi OS) account. */
    fun fetchUosUserCount(): Observable<Int> =
        users("$USERS?status=${UserStatus.ACTIVE.value}").map { result ->
            result.data.orEmpty().count { it.isUosAccount() }
        }.toObservable()

    /**
     * A page of active or deactivated users. With postLive the page goes to the live list and the
     * total to the count, which the Users tab shows.
     */
    fun fetchUsers(
        page: Int,
        pageSize: Int,
        activated: Boolean,
        forceFetch: Boolean = false,
        postLive: Boolean = true
    ): Observable<Resource<List<User>>> =
        users("$USERS?${BusinessUtilsK.getPageStr(page, pageSize)}&status=${statusOf(activated)}")
            .doOnSuccess { result ->
                if (postLive) {
                    (if (activated) userActivatedCountState else userDeactivatedCountState).value = result.total
                    fetchUserListLive(activated).onNext(result.data.orEmpty())
                }
            }.map { Resource.success(it.data.orEmpty()) }.toObservable()

    fun searchUsers(condition: String): Observable<JsonResult<List<User>>> =
        users("$USERS/search?condition=$condition").toObservable()

    fun searchUsersV2(condition: String, page: Int, pageNum: Int, onlyAdmin: Boolean): Observable<JsonResult<List<User>>> =
        users("$USERS/search?${BusinessUtilsK.getPageStr(page, pageNum)}&condition=$condition" +
                if (onlyAdmin) "&only_admin=true" else "").toObservable()

    fun getAllActiveUsers(page: Int, num: Int): Observable<JsonResult<List<User>>> =
        users("$USERS?${BusinessUtilsK.getPageStr(page, num)}&status=${UserStatus.ACTIVE.value}").toObservable()

    fun getAllAdminUsers(page: Int, num: Int): Observable<JsonResult<List<User>>> =
        users("$USERS?${BusinessUtilsK.getPageStr(page, num)}&only_admin=true").toObservable()

    /** The user as last fetched, or from the console when not fetched yet. */
    fun getUserInfo(id: String): Single<User> =
        userCache[id]?.let { Single.just(it) } ?: getUserInfoFromBe(id)

    fun getUserInfoFromBe(id: String): Single<User> =
        call<JsonResult<User>>("$USER/$id", typeOf<JsonResult<User>>()).map { result ->
            result.data?.also { userCache[id] = it } ?: throw NoSuchElementException("user $id")
        }

    fun foundUserById(userId: String): Boolean = userCache.containsKey(userId)

    fun addUser(param: AddUserParam): Observable<JsonResult<User>> =
        call<JsonResult<User>>(USER, typeOf<JsonResult<User>>(), Method.POST, param)
            .doOnSuccess { it.data?.let(::onUserCreateEvent) }.toObservable()

    fun updateAccessUser(id: String, account: AccountInfo): Observable<JsonResult<User>> =
        call<JsonResult<User>>("$USER/$id", typeOf<JsonResult<User>>(), Method.PUT, account)
            .doOnSuccess { it.data?.let(::onUserChangeEvent) }.toObservable()

    fun updateUserPin(id: String, account: AccountInfo): Observable<JsonResult<User>> =
        call<JsonResult<User>>("$USER/$id/pin_code", typeOf<JsonResult<User>>(), Method.PUT, account).toObservable()

    fun activateUser(id: String): Observable<JsonResult<Void>> = setStatus(id, UserStatus.ACTIVE)

    fun deactivateUser(id: String): Observable<JsonResult<Void>> = setStatus(id, UserStatus.DEACTIVATED)

    /** The console answers a status change without data; the user is read again from the console. */
    private fun setStatus(id: String, status: UserStatus): Observable<JsonResult<Void>> =
        call<JsonResult<Void>>("$USER/$id", typeOf<JsonResult<Void>>(), Method.PUT, mapOf("status" to status.value))
            .flatMap { result -> getUserInfoFromBe(id).doOnSuccess(::onUserChangeEvent).map { result } }.toObservable()

    fun deleteUser(id: String): Observable<JsonResult<Any>> =
        call<JsonResult<Any>>("$USER/$id", typeOf<JsonResult<Any>>(), Method.DELETE)
            .doOnSuccess { userCache[id]?.let(::onUserDeleteEvent) }.toObservable()

    fun postAvatar(avatarFile: File?, userId: String): Single<JsonResult<Any>> =
        if (avatarFile == null) Single.just(JsonResult())
        else request(
            "$USER/$userId/avatar", typeOf<JsonResult<Any>>(), Method.POST, avatarFile.readBytes(),
            controllerType = ControllerType.ACCESS, usePostWithByteArray = true, contentType = "image/jpeg"
        )

    fun deleteUserAvatar(id: String): Single<JsonResult<Any>> =
        call("$USER/$id/avatar", typeOf<JsonResult<Any>>(), Method.DELETE)

    val userPermission: Observable<JsonResult<UserPermissions>>
        get() = call<JsonResult<UserPermissions>>("$USERS/permissions", typeOf<JsonResult<UserPermissions>>()).toObservable()

    /*----------------------------------invitations--------------------------------------*/

    /** 1 when the console shows the invitation code beside the link. */
    fun fetchShowInvitationCode(): Single<Int> =
        call<JsonResult<Int>>("$SETTINGS/show_invitation_code", typeOf<JsonResult<Int>>()).map { it.data ?: -1 }

    fun fetchUserInvitationInfo(userId: String): Single<JsonResult<UserInvitationInfo>> =
        call("$USER/$userId/invitation", typeOf<JsonResult<UserInvitationInfo>>())

    fun fetchUserInvitationStatus(userId: String): Observable<JsonResult<UserInvitationStatusInfo>> =
        call<JsonResult<UserInvitationStatusInfo>>("$USER/$userId/invitation_status", typeOf<JsonResult<UserInvitationStatusInfo>>()).toObservable()

    fun sendInviteIdentityStandardEmail(userId: String, param: UserInvitationParam): Single<JsonResult<*>> =
        call("$USER/$userId/send_invitation", typeOf<JsonResult<Any>>(), Method.POST, param)

    fun sendInviteTouchPassEmail(param: UserPassInvitationParam): Single<JsonResult<*>> =
        call("/api/v2/touch_pass/send_invitation", typeOf<JsonResult<Any>>(), Method.POST, param)

    fun removeInvitedDevice(deviceId: String, rotateUserCredential: Boolean): Single<JsonResult<Any>> =
        call("$IDENTITY/device/$deviceId?rotate_user_credential=$rotateUserCredential", typeOf<JsonResult<Any>>(), Method.DELETE)

    fun postUserCredentialCopy(userId: String, inviteId: String): Observable<JsonResult<Any>> =
        call<JsonResult<Any>>("$USER/$userId/credential_copy", typeOf<JsonResult<Any>>(), Method.POST, mapOf("invite_id" to inviteId)).toObservable()

    fun sendIdentityStandardCredentials(users: List<IdentityStandardInviteUserInfo>): Single<JsonResult<List<IdentityStandardInviteUserResultInfo>>> =
        call("$USERS/identity/invitations", typeOf<JsonResult<List<IdentityStandardInviteUserResultInfo>>>(), Method.POST, users)

    /*----------------------------------faces--------------------------------------*/

    fun getUserBindFace(userId: String): Observable<JsonResult<List<UserFaceInfo>>> =
        call<JsonResult<List<UserFaceInfo>>>("$USER/$userId/faces", typeOf<JsonResult<List<UserFaceInfo>>>()).toObservable()

    fun deleteFace(faceId: String): Observable<JsonResult<Any>> =
        call<JsonResult<Any>>("/api/v2/face/$faceId", typeOf<JsonResult<Any>>(), Method.DELETE).toObservable()

    fun checkFace(file: File): Observable<JsonResult<AppUserFaceResult>> =
        request<JsonResult<AppUserFaceResult>>(
            "/api/v2/face/check", typeOf<JsonResult<AppUserFaceResult>>(), Method.POST, file.readBytes(),
            controllerType = ControllerType.ACCESS, usePostWithByteArray = true, contentType = "image/jpeg"
        ).toObservable()

    fun postUserIdBindFace(userId: String, file: File): Observable<JsonResult<AppUserFaceResult>> =
        request<JsonResult<AppUserFaceResult>>(
            "$USER/$userId/face", typeOf<JsonResult<AppUserFaceResult>>(), Method.POST, file.readBytes(),
            controllerType = ControllerType.ACCESS, usePostWithByteArray = true, contentType = "image/jpeg"
        ).toObservable()

    fun postUserIdBindFaceV2(userId: String, faceId: String): Observable<JsonResult<AppUserFaceResult>> =
        call<JsonResult<AppUserFaceResult>>("$USER/$userId/face", typeOf<JsonResult<AppUserFaceResult>>(), Method.PUT, mapOf("face_id" to faceId)).toObservable()

    /*----------------------------------identity (WiFi / VPN)--------------------------------------*/

    fun fetchIdentityStandardAssignmentByUserId(userId: String): Single<JsonResult<IdentityStandardAssignmentBean>> =
        call("$IDENTITY/assignments/$userId", typeOf<JsonResult<IdentityStandardAssignmentBean>>())

    fun fetchIdentityStandardAssignment(): Single<JsonResult<IdentityStandardAssignmentBean>> =
        call("$IDENTITY/assignments", typeOf<JsonResult<IdentityStandardAssignmentBean>>())

    fun postIdentityStandardAssignmentByUserId(userId: String, bean: PostIdentityStandardAssignmentBean): Single<JsonResult<Any>> =
        call("$IDENTITY/assignments/$userId", typeOf<JsonResult<Any>>(), Method.POST, bean)

    fun checkIdentityStandardNetworkServer(): Single<JsonResult<CheckIdentityStandardNetworkBean>> =
        call("$IDENTITY/servers", typeOf<JsonResult<CheckIdentityStandardNetworkBean>>())

    fun postIdentityStandardWifiServerEnable(): Single<JsonResult<Any>> =
        call("$IDENTITY/servers/wifi", typeOf<JsonResult<Any>>(), Method.PUT, mapOf("enabled" to true))

    fun postIdentityStandardVpnServerEnable(): Single<JsonResult<Any>> =
        call("$IDENTITY/servers/vpn", typeOf<JsonResult<Any>>(), Method.PUT, mapOf("enabled" to true))

    fun fetchIdentityStandardNetworkPrerequisite(): Single<JsonResult<NetworkPrerequisiteBean>> =
        call("$IDENTITY/prerequisite", typeOf<JsonResult<NetworkPrerequisiteBean>>())

    fun updateIdentityStandardStatus(identityStandardStatusInfo: IdentityStandardStatusInfo): Single<JsonResult<Any>> =
        call("$IDENTITY/status", typeOf<JsonResult<Any>>(), Method.PUT, identityStandardStatusInfo)

    /*----------------------------------user events--------------------------------------*/

    fun onUserCreateEvent(user: User) = onUsersChangeEvent(listOf(user))

    fun onUserChangeEvent(user: User) = onUsersChangeEvent(listOf(user))

    fun onUsersChangeEvent(users: List<User>) {
        users.forEach { userCache[it.uniqueId] = it }
        fetchUserCountFormBE()
        EventBus.getDefault().post(UsersChangeEvent(users))
    }

    fun onUserDeleteEvent(user: User) {
        userCache.remove(user.uniqueId)
        fetchUserCountFormBE()
        EventBus.getDefault().post(UserDeleteEvent(user))
    }

    companion object {
        private const val USERS = "/ulp-go/api/v2/users"
        private const val USER = "/ulp-go/api/v2/user"
        private const val SETTINGS = "/ulp-go/api/v2/settings"
        private const val IDENTITY = "/ulp-go/api/v2/identity"
    }
}
