/*
 * Holds a visitor's nullable first and last name, made Parcelable by @Parcelize.
 */
package com.privovio.data.models.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisitorBean(
    val first_name: String? = null,
    val last_name: String? = null
) : Parcelable
