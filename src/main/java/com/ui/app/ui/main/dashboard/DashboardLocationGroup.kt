/*
 * Location group entry; every property has a default, so DashboardLocationGroup() is an empty,
 * unselected group.
 */
package com.ui.app.ui.main.dashboard

data class DashboardLocationGroup(
    val groupName: String = "",
    val locationCount: Int = 0,
    val locations: List<Any?>? = null,
    val isSelected: Boolean = false
)
