package com.ui.app.ui.controller.list

import com.airbnb.epoxy.ModelCollector

/*
 * Builder functions for this package's Epoxy models, in the form Epoxy's Kotlin extensions take:
 * each adds a new model, set up by the block, to the controller or group it is called in.
 */

inline fun ModelCollector.controller(modelInitializer: ControllerModel_.() -> Unit) {
    add(ControllerModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.controllersLoading(modelInitializer: ControllersLoadingModel_.() -> Unit) {
    add(ControllersLoadingModel_().apply {
        modelInitializer()
    })
}
