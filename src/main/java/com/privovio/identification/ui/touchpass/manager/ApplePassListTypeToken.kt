/*
 * Captures JsonResult<List<ApplePass>> at runtime so cached pages of passes deserialize with their
 * full generic type.
 */
package com.privovio.identification.ui.touchpass.manager

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.ApplePass

class ApplePassListTypeToken : TypeToken<JsonResult<List<ApplePass>>>()
