/*
 * Parcelable arguments carrying a required lock id; floor and door names default to null.
 */
package com.privovio.data.args

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LockDetailsArgs(val id: String, val floorName: String? = null, val doorName: String? = null) : Parcelable
