package com.ui.access.ui.device.configure.face

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Default list offers all four levels. Level is not checked against levelList, so callers keep it
 * in range.
 */
@Keep
@Parcelize
data class FaceUnlockLevelState(
    val level: Int = 0,
    val levelList: List<Int> = listOf(0, 1, 2, 3)
) : Parcelable {

    // Level 3 is only offered when the device supports face sensitivity
    constructor(level: Int, supportFaceSensitivity: Boolean) : this(
        level,
        if (supportFaceSensitivity) listOf(0, 1, 2, 3)
        else listOf(0, 1, 2)
    )
}
