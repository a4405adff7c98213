package com.ui.access.ui.device.details.model

import com.airbnb.epoxy.ModelCollector

/*
 * Builder functions for the device detail screens' Epoxy models, in the form Epoxy's Kotlin extensions take:
 * each adds a new model, set up by the block, to the controller or group it is called in.
 */

inline fun ModelCollector.intercomDisplay(modelInitializer: IntercomDisplayModel_.() -> Unit) {
    add(IntercomDisplayModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.intViewerDisplay(modelInitializer: IntViewerDisplayModel_.() -> Unit) {
    add(IntViewerDisplayModel_().apply {
        modelInitializer()
    })
}
