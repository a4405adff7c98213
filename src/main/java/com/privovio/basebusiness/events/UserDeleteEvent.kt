/*
 * Event carrying the single non-null User that it concerns.
 */
package com.privovio.basebusiness.events

import com.privovio.data.models.user.User

class UserDeleteEvent(val user: User)
