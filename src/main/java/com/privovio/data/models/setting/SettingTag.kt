/*
 * Names settings by constant, and SettingParam parcels the constant's name.
 */
package com.privovio.data.models.setting

enum class SettingTag {
    FACE_UNLOCK_ENABLE,
}
