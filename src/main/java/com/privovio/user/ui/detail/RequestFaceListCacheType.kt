/*
 * Captures JsonResult<List<UserFaceInfo>> as a full generic type so Gson can rebuild the nested
 * list.
 */
package com.privovio.user.ui.detail

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.UserFaceInfo

class RequestFaceListCacheType : TypeToken<JsonResult<List<UserFaceInfo>>>()
