/*
 * A Parcelable user record with an id, name, avatar and nullable first and last names; @Parcelize
 * generates the parceling code.
 */
package com.privovio.data.models.visitor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class  InformUser(
    val id: String,
    val name: String,
    val first_name: String?,
    val last_name: String?,
    val avatar: String
) : Parcelable
