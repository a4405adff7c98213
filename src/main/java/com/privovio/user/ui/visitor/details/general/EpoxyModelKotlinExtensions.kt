package com.privovio.user.ui.visitor.details.general

import com.airbnb.epoxy.ModelCollector

/*
 * Builder functions for this package's Epoxy models, in the form Epoxy's Kotlin extensions take:
 * each adds a new model, set up by the block, to the controller or group it is called in.
 */

inline fun ModelCollector.visitorHeader(modelInitializer: VisitorHeaderModel_.() -> Unit) {
    add(VisitorHeaderModel_().apply {
        modelInitializer()
    })
}
