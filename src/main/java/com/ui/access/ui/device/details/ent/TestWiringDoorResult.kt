/*
 * Zip combiner that discards both inputs and returns an empty string.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.JsonResult
import kotlin.jvm.functions.Function2

internal object TestWiringDoorResult : Function2<JsonResult<String>, Any, String> {
    override fun invoke(p1: JsonResult<String>, p2: Any): String {
        return ""
    }
}
