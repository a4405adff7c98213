/*
 * Immutable wiring-line state; defaults give polarity true, no ports on, no title.
 */
package com.ui.access.ui.device.details.viewmodel

data class WiringLineItem(
    val isPolarity :Boolean = true,
    val portsOn: List<Boolean> = emptyList(),
    val title: String? = null,
    val isCarPosition: Boolean = false,
)
