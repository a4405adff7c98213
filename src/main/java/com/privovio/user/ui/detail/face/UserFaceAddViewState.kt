/*
 * Immutable MvRx screen state for adding a user face: target user, camera flag, captured bitmap,
 * loading flag and three async requests that start Uninitialized.
 */
package com.privovio.user.ui.detail.face

import android.graphics.Bitmap
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.AddUserFaceBundle
import com.privovio.data.models.user.AppUserFaceResult

data class UserFaceAddViewState(
	val userId: String? = null,
	val forceFacingBack: Boolean = false,
	val bitmap: Bitmap? = null,
	val showLoading: Boolean = false,
	val uploadRequest: Async<JsonResult<AppUserFaceResult>> = Uninitialized,
	val checkRequest: Async<AddUserFaceBundle> = Uninitialized,
	val faceImagePathRequest: Async<AddUserFaceBundle> = Uninitialized
) : MvRxState {
	/**
	 * Builds the initial state from the argument object, taking only userId and forceFacingBack;
	 * every other field keeps its default.
	 */
	constructor(args: UserAddFaceParam) : this(args.userId, args.forceFacingBack)
}
