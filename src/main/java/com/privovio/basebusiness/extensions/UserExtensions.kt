package com.privovio.basebusiness.extensions

import com.privovio.basebusiness.utils.NameUtils
import com.privovio.data.models.user.User

/**
 * The name a user is shown by: first and last name, else the full name.
 */
fun User.getShowName(): String = NameUtils.getShowName(firstName, lastName, fullName)

@get:JvmName("showNameOf")
val User.showName: String
    get() = getShowName()
