/*
 * Bottom navigation tabs, which MainViewModel adds in this same order.
 */
package com.ui.app.ui.main

enum class NavigationBottomTab {
    DASHBOARD,
    DEVICES,
    USERS,
    SETTINGS,
}
