/*
 * Captures JsonResult<ControllerAccessInfo> as a Gson TypeToken so deserialization keeps the
 * generic argument.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.controller.ControllerAccessInfo

internal class ControllerAccessInfoTypeToken : TypeToken<JsonResult<ControllerAccessInfo>>()
