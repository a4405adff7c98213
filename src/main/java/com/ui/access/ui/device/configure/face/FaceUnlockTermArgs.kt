/*
 * Parcelable screen argument holding one flag: whether the face early-access label is shown.
 */
package com.ui.access.ui.device.configure.face

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FaceUnlockTermArgs(
    val showFaceEarlyAccessLabel: Boolean
) : Parcelable
