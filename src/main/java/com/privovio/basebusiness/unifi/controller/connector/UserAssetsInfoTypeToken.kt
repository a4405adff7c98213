/*
 * Captures the generic type JsonResult<UserAssetsInfo> so Gson can deserialize the wrapped
 * response despite type erasure.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.UserAssetsInfo

class UserAssetsInfoTypeToken internal constructor() :
    TypeToken<JsonResult<UserAssetsInfo>?>()
