/*
 * Event carrying a list of User values; the list may be empty.
 */
package com.privovio.basebusiness.events

import com.privovio.data.models.user.User

class UsersChangeEvent(val users: List<User>)
