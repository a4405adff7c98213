/*
 * Holds the immutable MvRx state of a floor-mapping screen: the device's identity and status,
 * wiring configs, default configs with a working copy, and three async request states. The args
 * constructor seeds the working copy from the defaults.
 */
package com.ui.access.ui.device.details.uel.mapping

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.data.models.device.DeviceConfig

/**
 * Every field has a default, so a blank state can be built without args; showLoading is private,
 * so nothing outside the class can read it.
 */
data class UelFloorMappingViewState(
        val id: String = "",
        val isOnline: Boolean = false,
        val isAdopting: Boolean = false,
        val locationId: String = "",
        val wiringConfigs: List<DeviceConfig> = emptyList(),

        /**
         * 默认的数据
         */
        val defaultConfigs: List<DeviceConfig> = emptyList(),
        /**
         * 每次更改后， 要有的数据 combined
         */
        val curConfigs: List<DeviceConfig> = emptyList(),

        val mappingRequest: Async<Boolean> = Uninitialized,
        val updateMappingRequest: Async<Any> = Uninitialized,
        val returnRequest: Async<List<DeviceConfig>> = Uninitialized,
        val isSupportElevatorPairFloorApi: Boolean = false,
        private val showLoading: Boolean = false,
        val update: Boolean = false
) : MvRxState {
    /**
     * curConfigs starts equal to defaultConfigs, and a null buildingId becomes an empty
     * locationId.
     */
    constructor(args: DeviceDetailsArgs) : this(
            id = args.id,
            isOnline = args.isOnline,
            isAdopting = args.isAdopting,
            defaultConfigs = args.defaultConfigs,
            curConfigs = args.defaultConfigs,
            locationId = args.buildingId ?: ""
    )
}
