package com.alvavia.da.nfcv2

/**
 * The developer settings that decide how a tapped card is read or registered.
 */
data class ConfigSettings(
    val supportEasyCardProvision: Boolean = false,
    val supportHotelLock: Boolean = false,
    val supportThirdPartyCard: Boolean = false
)
