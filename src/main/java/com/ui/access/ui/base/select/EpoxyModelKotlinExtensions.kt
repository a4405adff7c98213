package com.ui.access.ui.base.select

import com.airbnb.epoxy.ModelCollector

/*
 * Builder functions for the device selection list's Epoxy models, in the form Epoxy's Kotlin extensions take:
 * each adds a new model, set up by the block, to the controller or group it is called in.
 */

inline fun ModelCollector.selectDeviceItem(modelInitializer: SelectDeviceItemModelBuilder.() -> Unit) {
    add(SelectDeviceItemModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.selectDeviceViewSkeleton(modelInitializer: SelectDeviceViewSkeletonModelBuilder.() -> Unit) {
    add(SelectDeviceViewSkeletonModel_().apply {
        modelInitializer()
    })
}
