/*
 * Returns the result's unique id, or an empty string when data or the id is null.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.JsonResult
import com.privovio.data.models.UniqueId

internal object ScheduleIdMapper : (JsonResult<UniqueId>) -> String {
    override fun invoke(it: JsonResult<UniqueId>): String {
        return it.data?.uniqueId.orEmpty()
    }
}
