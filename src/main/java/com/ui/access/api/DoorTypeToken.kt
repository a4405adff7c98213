/*
 * Keeps the generic JsonResult<Door> type at runtime for Gson parsing.
 */
package com.ui.access.api

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.Door

class DoorTypeToken : TypeToken<JsonResult<Door>>()
