package com.ui.app.ui.main.dashboard.model

import com.airbnb.epoxy.ModelCollector

/*
 * Builder functions for the dashboard's Epoxy models, in the form Epoxy's Kotlin extensions take:
 * each adds a new model, set up by the block, to the controller or group it is called in.
 */

inline fun ModelCollector.dashboardAppUpdateModel(modelInitializer: DashboardAppUpdateModel_.() -> Unit) {
    add(DashboardAppUpdateModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.dashboardEmerTipModel(modelInitializer: DashboardEmerTipModel_.() -> Unit) {
    add(DashboardEmerTipModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.dashboardLocationEmptyModel(modelInitializer: DashboardLocationEmptyModel_.() -> Unit) {
    add(DashboardLocationEmptyModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.dashboardLocationGroupEmptyTipModel(modelInitializer: DashboardLocationGroupEmptyTipModel_.() -> Unit) {
    add(DashboardLocationGroupEmptyTipModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.dashboardLocationsTitleModel(modelInitializer: DashboardLocationsTitleModel_.() -> Unit) {
    add(DashboardLocationsTitleModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.dashboardRecentUnlockEmptyModel(modelInitializer: DashboardRecentUnlockEmptyModel_.() -> Unit) {
    add(DashboardRecentUnlockEmptyModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.dashboardRecentUnlockSkeletonViewModel(modelInitializer: DashboardRecentUnlockSkeletonViewModel_.() -> Unit) {
    add(DashboardRecentUnlockSkeletonViewModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.dashboardRecentUnlocksItemModel(modelInitializer: DashboardRecentUnlocksItemModel_.() -> Unit) {
    add(DashboardRecentUnlocksItemModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.dashboardRecentUnlocksTitleModel(modelInitializer: DashboardRecentUnlocksTitleModel_.() -> Unit) {
    add(DashboardRecentUnlocksTitleModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.dashboardSkeletonView2Model(modelInitializer: DashboardSkeletonView2Model_.() -> Unit) {
    add(DashboardSkeletonView2Model_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.dashboardSkeletonViewModel(modelInitializer: DashboardSkeletonViewModel_.() -> Unit) {
    add(DashboardSkeletonViewModel_().apply {
        modelInitializer()
    })
}
