/*
 * Ordered positions, each paired with an integer code from 0 to 3.
 */
package com.privovio.data.models.device

enum class DevicePosition (val position : Int) {
    NONE(0),
    TOP(1),
    MIDDLE(2),
    BOTTOM(3)
}
