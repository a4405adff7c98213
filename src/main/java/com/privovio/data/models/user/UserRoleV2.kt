/*
 * Parcelable role record with an id, a name, a system_group flag and a system_key; none of the
 * fields may be null.
 */
package com.privovio.data.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserRoleV2 constructor(val id: String,
                                  val name: String,
                                  val system_group: Boolean,
                                  val system_key: String) : Parcelable
