package com.ui.policy.ui.schedule.select

import com.airbnb.epoxy.ModelCollector

/*
 * Builder functions for this package's Epoxy models, in the form Epoxy's Kotlin extensions take:
 * each adds a new model, set up by the block, to the controller or group it is called in.
 */

inline fun ModelCollector.scheduleModel(modelInitializer: ScheduleModel_.() -> Unit) {
    add(ScheduleModel_().apply {
        modelInitializer()
    })
}
