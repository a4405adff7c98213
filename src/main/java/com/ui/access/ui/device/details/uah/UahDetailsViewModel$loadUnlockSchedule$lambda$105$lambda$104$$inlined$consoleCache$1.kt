/*
 * Gson type token that keeps the full JsonResult<UnlockScheduleBean> generic type available at
 * runtime for deserialization.
 */
package com.ui.access.ui.device.details.uah

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.UnlockScheduleBean

class `UahDetailsViewModel$loadUnlockSchedule$lambda$105$lambda$104$$inlined$consoleCache$1` :
    TypeToken<JsonResult<UnlockScheduleBean>>()
