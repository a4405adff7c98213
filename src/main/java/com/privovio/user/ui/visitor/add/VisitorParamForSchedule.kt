/*
 * Builds the visitor request from a schedule id and a door-group id, without passing any state.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.AddVisitor

internal class VisitorParamForSchedule(
    private val viewModel: VisitorAddViewModel, private val visitor: AddVisitor
) :
    (String, String) -> AddOrUpdateVisitorParam {
    override fun invoke(scheduleId: String, doorGroupId: String): AddOrUpdateVisitorParam {
        // getVisitorParam takes doorGroupId before scheduleId, which is the reverse of this
        // function's parameter order.
        return viewModel.getVisitorParam(doorGroupId, scheduleId, visitor)
    }
}
