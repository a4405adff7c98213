/*
 * Builds the visitor request for one door-group id, passing an empty schedule id and the captured
 * state to getVisitorParam.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.AddVisitor

internal class VisitorParamForDoorGroup(
    private val viewModel: VisitorAddViewModel,
    private val visitor: AddVisitor,
    private val state: VisitorAddViewState
) :
    (String) -> AddOrUpdateVisitorParam {
    override fun invoke(doorGroupId: String): AddOrUpdateVisitorParam {
        return viewModel.getVisitorParam(doorGroupId, "", visitor, state)
    }
}
