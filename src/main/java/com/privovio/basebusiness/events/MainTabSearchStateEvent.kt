package com.privovio.basebusiness.events

/**
 * the event of setting the search state in the main tab.
 */
data class MainTabSearchStateEvent(
    // tab: device
    val isDevicesTab: Boolean? = null,
    val isDevicesTabShowSearchIcon: Boolean? = null,
    val isDevicesTabHasFilter: Boolean? = null,
    // tab: user
    val isUsersTab: Boolean? = null,
    val isUsersTabShowSearchIcon: Boolean? = null,
)
