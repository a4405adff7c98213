package com.ui.access.ui.device.configure

import com.airbnb.epoxy.ModelCollector

/*
 * Builder functions for the configure screens' Epoxy models, in the form Epoxy's Kotlin extensions take:
 * each adds a new model, set up by the block, to the controller or group it is called in.
 */

inline fun ModelCollector.deviceTitleV2Model(modelInitializer: DeviceTitleV2Model_.() -> Unit) {
    add(DeviceTitleV2Model_().apply {
        modelInitializer()
    })
}
