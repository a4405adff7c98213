package com.privovio.baseservice.chooseuser

import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

/**
 * Gets the users and groups picked in the choose-user dialog.
 */
fun interface ChooseUserCallback {
    fun onUserChoose(users: List<User>, groups: List<UserGroup>?)
}
