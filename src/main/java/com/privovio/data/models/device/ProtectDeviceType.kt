/*
 * Pairs each device kind with the lowercase string held in value.
 */
package com.privovio.data.models.device

enum class ProtectDeviceType(val value: String) {
    CAMERA("camera"),
    CHIME("chime")
}
