/*
 * Keeps the JsonResult of a wiring-state list as a runtime type for Gson parsing.
 */
package com.ui.access.api

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceWiringstateBean

class DeviceWiringStateCacheTypeToken : TypeToken<JsonResult<List<DeviceWiringstateBean>>>()
