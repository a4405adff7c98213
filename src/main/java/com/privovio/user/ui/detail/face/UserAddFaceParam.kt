/*
 * Parcelable launch argument carrying an optional user id and a flag for forcing the back-facing
 * camera.
 */
package com.privovio.user.ui.detail.face

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserAddFaceParam(val userId: String?, val forceFacingBack: Boolean) : Parcelable
