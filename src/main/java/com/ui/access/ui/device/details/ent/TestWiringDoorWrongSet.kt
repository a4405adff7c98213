/*
 * Stream callback that applies TestWiringDoorWrongState, moving the flow to the WRONG step.
 */
package com.ui.access.ui.device.details.ent

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class TestWiringDoorWrongSet(
    private val viewModel: EntDetailsViewModel
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        viewModel.setState(TestWiringDoorWrongState)
    }
}
