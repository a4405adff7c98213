/*
 * Keeps the generic JsonResult<Device> type at runtime for Gson parsing.
 */
package com.ui.access.api

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device

class DeviceInfoTypeToken : TypeToken<JsonResult<Device>>()
