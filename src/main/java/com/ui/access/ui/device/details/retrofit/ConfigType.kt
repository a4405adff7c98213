/*
 * Configuration kinds, each tied to a fixed integer code from zero to four.
 */
package com.ui.access.ui.device.details.retrofit

import androidx.annotation.Keep

@Keep
enum class ConfigType(val value: Int) {
    LOCK(0),
    DPS(1),
    REX(2),
    AUX(3),
    READER_TYPE(4),
}
