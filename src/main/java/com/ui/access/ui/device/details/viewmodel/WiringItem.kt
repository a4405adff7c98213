/*
 * Holds the display state of one wiring entry as an immutable value, with every field defaulted.
 */
package com.ui.access.ui.device.details.viewmodel

/**
 * Built with no arguments, it is an empty entry: zero ports, nothing on, no texts, no flags set.
 */
data class WiringItem(
    val countOfPort: Int = 0,
    val portsOn: List<Boolean> = emptyList(),
    val spaceIndexes: List<Int> = emptyList(),
    val title: String? = null,
    val subTitle: String? = null,
    val isWarning: Boolean = false,
    val isSelected: Boolean = false,
    val callback: (() -> Unit)?= null,
    val margin: Int? = null,
    val subTitleMaxWidth: Int? = null
)
