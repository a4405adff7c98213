/*
 * Captures the generic type JsonResult<User> so Gson can deserialize it despite type erasure.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.User

class UserSelfTypeToken internal constructor() : TypeToken<JsonResult<User>?>()
