package com.ui.systemlog.ui.logs.model

import com.airbnb.epoxy.ModelCollector

/*
 * Builder functions for the logs' Epoxy models, in the form Epoxy's Kotlin extensions take: each adds a new model,
 * set up by the block, to the controller or group it is called in.
 */

inline fun ModelCollector.accessLogsModel(modelInitializer: AccessLogsModel_.() -> Unit) {
    add(AccessLogsModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.doorLogsModel(modelInitializer: DoorLogsModel_.() -> Unit) {
    add(DoorLogsModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.intercomCallLogsModel(modelInitializer: IntercomCallLogsModel_.() -> Unit) {
    add(IntercomCallLogsModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.logsChartEmptyModel(modelInitializer: LogsChartEmptyModel_.() -> Unit) {
    add(LogsChartEmptyModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.logsChartSkeletonModel(modelInitializer: LogsChartSkeletonModel_.() -> Unit) {
    add(LogsChartSkeletonModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.logsChartTimeFilterV2Model(modelInitializer: LogsChartTimeFilterV2Model_.() -> Unit) {
    add(LogsChartTimeFilterV2Model_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.logsItemBgModel(modelInitializer: LogsItemBgModel_.() -> Unit) {
    add(LogsItemBgModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.singleUserLogsModel(modelInitializer: SingleUserLogsModel_.() -> Unit) {
    add(SingleUserLogsModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.systemLogsModel(modelInitializer: SystemLogsModel_.() -> Unit) {
    add(SystemLogsModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.userLogsModel(modelInitializer: UserLogsModel_.() -> Unit) {
    add(UserLogsModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.visitorLogsModel(modelInitializer: VisitorLogsModel_.() -> Unit) {
    add(VisitorLogsModel_().apply {
        modelInitializer()
    })
}
