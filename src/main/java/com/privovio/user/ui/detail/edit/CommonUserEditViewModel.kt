/*
 * The view model edits a user's account fields, face data and license-plate credentials. Each edit
 * becomes an Rx or suspend request, and its async status is written into CommonEditViewState.
 * Account edits all go through updateUserInfo and, like adding credentials, write saveRequest,
 * while removing faces and credentials writes deleteRequest. Each entry point reads the current
 * state first and returns early if the matching request is Loading, so a repeated tap is dropped
 * while a request is pending. When no user is given, credential edits only rebuild the list passed
 * in and make no server call.
 */
package com.privovio.user.ui.detail.edit

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.api.CredentialRepository
import com.privovio.basebusiness.events.UserFaceUpdateEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.ui.edit.CommonEditViewModel
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.data.args.UserLicensePlateEditArg
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.credential.CredentialType
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.credential.UpdateUserCredentialParam
import com.privovio.data.models.credential.UserCredential
import com.privovio.data.models.user.AccountInfo
import com.privovio.data.models.user.User
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserComponent
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.add.AddUserCredential
import kotlinx.coroutines.rx2.await
import org.greenrobot.eventbus.EventBus
import java.util.Objects

/**
 * MvRx creates this view model through the companion factory, and the repositories, preference and
 * context come from injection.
 */
class CommonUserEditViewModel(
    private val state: CommonEditViewState,
    private val context: Context,
    private val userRepository: UserRepository,
    private val serverHolder: ServerHolder,
    private val credentialRepository: CredentialRepository,
    private val appPreference: AppPreference,
) : CommonEditViewModel(state) {
    init {
        logStateChanges()
    }

    /**
     * 更新更改后的用户名
     * @param user 待更改的用户
     * @param firstName 名字
     * @param lastName 姓氏
     */
    fun updateUserName(user: User, firstName: String?, lastName: String?) {

        // Only the first character is uppercased and the rest is kept as typed, so "john" becomes
        // "John" and "mARY" becomes "MARY". An empty string stays empty, and null is passed
        // through unchanged.
        val accessUserInfo = AccountInfo(
            first_name = firstName?.let { if (it.isNotEmpty()) "${it[0].uppercaseChar()}${it.substring(1)}" else it },
            last_name = lastName?.let { if (it.isNotEmpty()) "${it[0].uppercaseChar()}${it.substring(1)}" else it }
        )
        updateUserInfo(user, accessUserInfo)
    }

    /**
     * 更改用户的Email
     * @param user 待更改的用户
     * @param userEmail 需要更改成的邮箱
     */
    fun updateUserEmail(user: User, userEmail: String) = withState {
        val accessUserInfo = AccountInfo(
            user_email = userEmail
        )
        updateUserInfo(user, accessUserInfo)
    }

    /**
     * 更改用户的员工编号
     * @param user 待更改的用户
     * @param employeeId 需要更改成的员工编号
     */
    fun updateEmployeeId(user: User, employeeId: String) = withState {
        val accessUserInfo = AccountInfo(
            employee_number = employeeId,
        )
        updateUserInfo(user, accessUserInfo)
    }

    fun updateOnBoardTime(user: User, timeSecond: Long) {
        val accessUserInfo = AccountInfo(
            onboard_time = timeSecond
        )
        updateUserInfo(user, accessUserInfo)
    }


    fun updatePinCode(user: User, pinCode: String) {
        val accountInfo = AccountInfo(
            pin_code = pinCode
        )
        // A PIN change goes to updateUserPin instead of updateAccessUser, and it uses plain
        // execute, so no toast is shown.
        updateUserInfo(user, accountInfo, updatePin = true, withToast = false)
    }

    fun deleteFace(faceId: String) = withState {
        // 已经在删除中，就禁止重复删除
        if (it.deleteRequest is Loading) return@withState
        // The time is taken before the request starts and is passed to both the success report and
        // the failure report.
        var startTimeMills = System.currentTimeMillis()

        userRepository.deleteFace(faceId)
            .doOnIO()
            .doOnNext {
                // UserFaceUpdateEvent is posted only after a successful delete, so subscribers are
                // not told about a face removal that failed.
                EventBus.getDefault().post(UserFaceUpdateEvent())
                FirebaseLogHelper.reportUploadFaceResult(
                    isDelete = true,
                    succeed = true,
                    err = null,
                    startTime = startTimeMills,
                    method = null,
                    consoleType = appPreference.getSelectedDeviceConsole()?.consoleType?.modelName
                )
            }
            .doOnError {
                FirebaseLogHelper.reportUploadFaceResult(
                    isDelete = true,
                    succeed = false,
                    err = it,
                    startTime = startTimeMills,
                    method = null,
                    consoleType = appPreference.getSelectedDeviceConsole()?.consoleType?.modelName
                )
            }
            .executeWithToast(context) {
                this.copy(deleteRequest = it)
            }
    }

    fun removeCredential(user: User?, args: UserLicensePlateEditArg) = withState {
        // 已经在删除中，就禁止重复删除
        if (it.deleteRequest is Loading) return@withState

        val deleteCredential: ICommonUserCredential? = args.credential
        val credentialList = args.credentials
        // There are three cases. With a user and a credential, the server removes the credential
        // first and the local list is filtered afterwards. Without a user, only the local list is
        // filtered. With no credential at all, nothing runs and deleteRequest stays unchanged.
        if (user != null && deleteCredential != null)
            credentialRepository.removeCredential(
                UpdateUserCredentialParam(
                    credential = deleteCredential.credential,
                    credentialType = deleteCredential.credentialType,
                    userId = user.uniqueId,
                    userType = "user"
                )
            ).doOnIO().errorCheck()
                .map {
                    val newList = credentialList.toMutableList()
                    // Every entry with the same credential string is removed, so duplicates in the
                    // list all go together.
                    newList.removeAll { cred -> cred.credential == deleteCredential.credential }
                    UserLicensePlateEditResult(
                        credentials = newList
                    )
                }.execute {
                    this.copy(deleteRequest = it)
                }
        else if (user == null && deleteCredential != null) {
            // The suspend block makes the local-only removal report Success through deleteRequest,
            // just like the server path.
            suspend {
                val newList = credentialList.toMutableList()
                newList.removeAll { cred -> cred.credential == deleteCredential.credential }
                UserLicensePlateEditResult(
                    credentials = newList
                )
            }.execute {
                this.copy(deleteRequest = it)
            }
        }
    }

    /**
     * The method never returns false. It returns true only when the server answers with code -18,
     * and every other outcome ends in an exception. A credential already in the list throws
     * CredentialExistException. A success that names a bound user throws
     * CredentialHasBindException. Any other result throws RetrofitResponseException.
     */
    @Throws(RetrofitResponseException::class)
    suspend fun checkCredentialOnClickApply(
        credential: String,
        credentials: List<ICommonUserCredential>
    ): Boolean {
        val credentialExisted =
            credentials.firstOrNull { c -> c.credential == credential } != null
        // The local duplicate check runs before the network call, so a repeated plate never
        // reaches the server.
        if (credentialExisted) {
            throw CredentialException.CredentialExistException()
        }
        val result: JsonResult<UserCredential> =
            credentialRepository.checkCredentialValid(credential, "license")
                .await()
        if (result.code == -18) {
            return true
        }
        // A successful result without a bindUser falls through to the RetrofitResponseException
        // below.
        if (result.isSuccess) {
            result.data?.bindUser?.let {
                throw CredentialException.CredentialHasBindException(credential, it.fullName)
            }
        }
        throw RetrofitResponseException(
            result.code, result.msg, result.error, result.codeS
        )
    }

    fun addCredential(
        user: User?,
        credential: String,
        credentials: List<ICommonUserCredential>
    ) = withState {
        // 已经在更改中，就禁止重复更改
        if (it.saveRequest is Loading) return@withState
        // For an existing user, the plate is checked on the server and, if the check allows it,
        // bound to that user straight away. The server's list then replaces the local one.
        if (user != null) {
            // 检查凭证是否可用，可用则直接绑定到该用户
            val checkSingle =
                credentialRepository.checkCredentialValid(credential, "license")
                    .flatMap {
                        // Code -18 is the only answer that leads on to updateUserCredentials.
                        // Every other branch throws, and the error reaches saveRequest as Fail.
                        if (it.code == -18) {
                            // 得到可使用的凭证
                            credentialRepository.updateUserCredentials(
                                UpdateUserCredentialParam(
                                    credential = credential,
                                    credentialType = CredentialType.LICENSE.key,
                                    userId = user.uniqueId,
                                    userType = "user"
                                )
                            )
                        } else if (it.isSuccess) {
                            // A plate already bound to this same user counts as a duplicate. A
                            // plate bound to anyone else reports that owner's full name.
                            it.data?.bindUser?.let { bindUser ->
                                if (user.uniqueId == bindUser.uniqueId) {
                                    throw CredentialException.CredentialExistException()
                                } else {
                                    throw CredentialException.CredentialHasBindException(
                                        credential,
                                        bindUser.fullName
                                    )
                                }
                            }
                            throw RetrofitResponseException(
                                it.code, it.msg, it.error, it.codeS
                            )
                        } else {
                            throw RetrofitResponseException(
                                it.code, it.msg, it.error, it.codeS
                            )
                        }
                    }

            // The response data is cast to the credential list. If the data is null,
            // requireNonNull throws, and that ends up as a failed saveRequest instead of an empty
            // list.
            checkSingle.doOnIO().errorCheck()
                .map {
                    // 请求成功后原来界面添加后的全部列表
                    UserLicensePlateEditResult(
                        credentials = Objects.requireNonNull(
                            it.data as List<ICommonUserCredential>
                        )
                    )
                }.execute {
                    this.copy(saveRequest = it)
                }
        } else {
            // Without a user, the new plate is appended locally with the LICENSE type after a
            // duplicate check on the credential string.
            suspend {
                val newList = credentials.toMutableList()
                if (newList.firstOrNull { cra -> cra.credential == credential } != null) {
                    throw CredentialException.CredentialExistException()
                }
                newList.add(
                    AddUserCredential(
                        credential = credential,
                        credentialType = CredentialType.LICENSE.key
                    )
                )
                UserLicensePlateEditResult(
                    credentials = newList
                )
            }.execute {
                this.copy(saveRequest = it)
            }
        }

    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo(
        user: User, accountInfo: AccountInfo, updatePin: Boolean = false, withToast: Boolean = true
    ) = withState {
        // Every account-field update shares this single saveRequest guard, so a name edit is
        // ignored while an email edit is still in flight.
        if (it.saveRequest is Loading) return@withState

        val single =
            if (updatePin) userRepository.updateUserPin(user.uniqueId, accountInfo)
            else userRepository.updateAccessUser(user.uniqueId, accountInfo)
        val wrap = single.errorCheck().doOnIO()
        // withToast picks between executeWithToast, which also receives the context, and plain
        // execute. Either way the result lands in saveRequest.
        if (withToast) {
            wrap.executeWithToast(context) {
                this.copy(saveRequest = it)
            }
        } else {
            wrap.execute {
                this.copy(saveRequest = it)
            }
        }
    }

    /**
     * The factory looks up view model factories from the user component that UserInjector
     * provides.
     */
    companion object : DaggerMvRxViewModelFactory<CommonUserEditViewModel, CommonEditViewState>(
        CommonUserEditViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() })

    /**
     * The subclasses extend IllegalStateException, so they can be thrown inside the Rx flatMap and
     * the suspend blocks and arrive as the Fail cause, where callers can tell them apart by type.
     */
    sealed class CredentialException : IllegalStateException() {
        // 已经添加过
        class CredentialExistException() : CredentialException()

        // 已经被其他对象添加过
        class CredentialHasBindException(private val credential: String, val userName: String) :
            CredentialException()

        class CredentialRequestException protected constructor() : CredentialException()

    }
}
