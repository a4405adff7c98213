/*
 * Holds the immutable MvRx state of a staff detail screen: who is shown, which edits are allowed,
 * the loaded user, credential and invitation data, and an Async status for each network call. It
 * starts from UserIdArgs through the secondary constructor, and every other field keeps its
 * default until a copy replaces it. Because it is a data class, each change produces a new
 * instance rather than mutating this one.
 */
package com.privovio.user.ui.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.UserIdArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.credential.UserCredential
import com.privovio.data.models.device.DeviceIcons
import com.privovio.data.models.fingerprint.FingerprintData
import com.privovio.data.models.nfc.UserNfcCard
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.data.models.user.PinCodeInfo
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserFaceInfo
import com.privovio.data.models.user.UserInvitationInfo
import com.privovio.data.models.user.UserInvitationStatusInfo

/**
 * Most flags default to false, but applePassNoEnough, applePassAutoScaling and
 * applePassAgreedTerms default to true. Every Async field starts as Uninitialized, meaning its
 * call has not run yet. applePassEnoughList, fingerprintDataList and nfcCardList default to null,
 * while licensePlates, faceList and polices default to an empty list. For the first three, null
 * and empty are therefore different values.
 */
data class StaffDetailViewState(
    val userId: String,
    val userName: String,
    val initTab: Int,
    val jumpSetting: Boolean = false,
    val user: User? = null,
    //是否可以禁止用户实时信息上报权限
    val canEditUserLiveStatus: Boolean = false,
    val faceUnlockInitEnable: Boolean = false,
    val canEditUserInfo: Boolean = false,
    val canEditUserName: Boolean = false,
    val canEditUserAvatar: Boolean = false,
    val canEditProductAccess: Boolean = false,
    val isDeleteSuccess: Boolean = false,
    val showSendStandardInviteEmail: Boolean = false,
    val canSendStandardInviteEmail: Boolean = false,
    val requestFinish: Boolean = false, //所有请求完成
    val userInvitationInfo: UserInvitationInfo? = null,
    val userInvitationShowCode: Boolean = false,
    val userInviteInfoCopy: Boolean = false,
    val showLoading: Boolean = false,
    val isNfcCardDisabled: Boolean = false,
    val licensePlates: List<UserCredential> = emptyList(),
    val faceList: List<UserFaceInfo> = emptyList(),
    val applePass: ApplePass? = null,
    val applePassStatus: ApplePassStatus? = null,
    val applePassEnoughList: List<ApplePass>? = null,
    val applePassNoEnough: Boolean = true,
    val applePassAutoScaling: Boolean = true,
    val applePassShowInstallTip: Boolean = false,
    val applePassAgreedTerms: Boolean = true,

    val userInfoRequest: Async<User> = Uninitialized,
    val userPolicyRequest: Async<Any> = Uninitialized,
    val updatePolicyRequest: Async<Any> = Uninitialized,
    val nfcCardInfoRequest: Async<Any> = Uninitialized,
    val applePassRequest: Async<Any> = Uninitialized,
    val faceListRequest: Async<Any> = Uninitialized,
    val updateRequest: Async<Any> = Uninitialized,
    val userActivateRequest: Async<JsonResult<Void>> = Uninitialized,
    val userDeleteRequest: Async<Any> = Uninitialized,
    val userFetchInviteRequest: Async<Any> = Uninitialized,
    val userSendInviteRequest: Async<Any> = Uninitialized,
    val polices: List<Policy> = emptyList(),
    val inviteRequest: Async<JsonResult<String>> = Uninitialized,
    val deleteRequest: Async<JsonResult<Void>> = Uninitialized,
    val deleteFaceRequest: Async<JsonResult<Any>> = Uninitialized,
    val fetchUserInvitationStatusRequest: Async<Any> = Uninitialized,
    val userInvitationStatusInfo: UserInvitationStatusInfo? = null,
    val removeInvitedDeviceRequest: Async<Any> = Uninitialized,
    val deviceIcons: DeviceIcons? = null,
    val fingerprintDataList: List<FingerprintData>? = null,
    val nfcCardList:List<UserNfcCard>? = null,
    val pinCodeInfo: PinCodeInfo? = null,
    val update: Boolean = false
) : MvRxState {

    // MvRx can create the initial state from the screen arguments through a constructor that takes
    // the args type. staffId becomes userId, and a null name becomes an empty userName. For
    // example, args with a null name and initTab 1 give userName "" and initTab 1, and jumpSetting
    // is passed through. All other fields stay at their defaults.
    constructor(args: UserIdArgs) : this(args.staffId, args.name ?: "", args.initTab, args.jumpSetting)
}
