/*
 * Captures JsonResult<AccessPrefetchInfo> as a Gson TypeToken, keeping the generic argument that
 * erasure would drop.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.AccessPrefetchInfo

internal class AccessPrefetchInfoTypeToken : TypeToken<JsonResult<AccessPrefetchInfo>>()
