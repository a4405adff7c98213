/*
 * Gives Gson the full generic type JsonResult<AccessSettingModel>, which a plain class literal
 * would lose to erasure.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.JsonResult

internal class AccessSettingTypeToken : TypeToken<JsonResult<AccessSettingModel>>()
