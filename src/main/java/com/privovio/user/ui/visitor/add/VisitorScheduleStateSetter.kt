/*
 * Given the current state, copies the six schedule fields of args into its AddVisitor in place,
 * then hands that object to ScheduleVisitorStateUpdate through model.setState.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.user.ui.visitor.schedule.VisitorScheduleArgs

internal class VisitorScheduleStateSetter(
    private val args: VisitorScheduleArgs,
    private val model: VisitorAddViewModel,
) : (VisitorAddViewState) -> Unit {
    override fun invoke(state: VisitorAddViewState) {
        // Because apply changes the object already held in state, the fields are updated before
        // setState runs.
        model.setState(ScheduleVisitorStateUpdate(state.addVisitor.apply {
            timePeriodStartTime = args.timePeriodStartTime
            timePeriodEndTime = args.timePeriodEndTime
            scheduleStartTime = args.scheduleStartTime
            scheduleEndTime = args.scheduleEndTime
            isOneTimeVisit = args.isOneTimeVisit
            customScheduleDetailParam = args.customScheduleDetailParam
        }))
    }
}
