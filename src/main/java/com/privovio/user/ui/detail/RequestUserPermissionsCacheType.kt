/*
 * Captures JsonResult<UserPermissions> as a full generic type so Gson can rebuild the wrapped
 * permissions object.
 */
package com.privovio.user.ui.detail

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.UserPermissions

class RequestUserPermissionsCacheType : TypeToken<JsonResult<UserPermissions>>()
