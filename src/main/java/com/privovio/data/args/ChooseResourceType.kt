/*
 * Bit flags for which resource kinds to offer; BOTH is BUILDING | DOOR, 0x01 | 0x02 = 0x03.
 */
package com.privovio.data.args

import androidx.annotation.Keep

@Keep
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class ChooseResourceType {
    companion object {
        // 选择地点
        const val BUILDING = 0x01

        // 选择门
        const val DOOR = 0x02
        const val BOTH = 0x03
    }
}
