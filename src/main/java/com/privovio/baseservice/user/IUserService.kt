/*
 * Declares user-related operations in three styles. Single and Observable calls return JsonResult
 * or Resource wrappers. Event hooks receive users that were changed, created or deleted. UI
 * helpers navigate from an activity or return fragments and dialogs.
 */
package com.privovio.baseservice.user

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.IdentityStandardStatusInfo
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.data.models.user.UserInvitationInfo
import com.privovio.library.BaseActivity
import com.privovio.library.BaseFragment
import com.privovio.library.data.Resource
import io.reactivex.Observable
import io.reactivex.Single

interface IUserService {

	fun assignIdentityStandardResource2User()

	fun updateIdentityStandardStatus(identityStandardStatusInfo: IdentityStandardStatusInfo): Single<JsonResult<Any>>

	fun fetchUserInvitationInfo(userId: String): Single<JsonResult<UserInvitationInfo>>

	fun onUsersChangeEvent(users: List<User>)

	fun onUserChangeEvent(user: User)

	fun onUserCreateEvent(user: User)

	fun onUserDeleteEvent(user: User)

	/**
	 * errorToFinishActivity defaults to true and jumpSetting to false. A call with only activity
	 * and id therefore passes those values and a null intent. forwardToVisitor has the same
	 * defaults.
	 */
	fun forwardToUser(
		activity: BaseActivity,
		id: String,
		errorToFinishActivity: Boolean = true,
		jumpSetting: Boolean = false,
		errorToFinishActivityIntent: Intent? = null
	)

	fun forwardToVisitor(
		activity: BaseActivity,
		id: String,
		errorToFinishActivity: Boolean = true,
		jumpSetting: Boolean = false,
		errorToFinishActivityIntent: Intent? = null
	)

	fun forwardToUserGroupDetail(activity: Activity, id: String)

	fun getUserMainFragment(): BaseFragment

	fun getUserTouchPassAgreementDialogFragment(callback: () -> Unit): DialogFragment

	fun getUserTouchPassInviteDialogFragment(touchPassId: String, user: User): DialogFragment

	fun fetchGroup(): Observable<Resource<List<UserGroup>>>

	/**
	 * onlyAdmin defaults to false when omitted; condition, page and pageNum must always be
	 * supplied.
	 */
	fun searchUsers(
		condition: String,
		page: Int,
		pageNum: Int,
		onlyAdmin: Boolean = false
	): Observable<JsonResult<List<User>>>

	/**
	 * getAllActiveUsers and getAllAdminUsers take the same page and num pair and return the same
	 * result type.
	 */
	fun getAllActiveUsers(page: Int, num: Int): Observable<JsonResult<List<User>>>

	fun getAllAdminUsers(page: Int, num: Int): Observable<JsonResult<List<User>>>

}
