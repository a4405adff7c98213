/*
 * Source-only Int constants that limit a picker mode to users only (1) or users and groups (2).
 */
package com.privovio.data.args

import androidx.annotation.IntDef
import androidx.annotation.Keep

@IntDef(ChooseUserType.USER, ChooseUserType.BOTH)
@Retention(AnnotationRetention.SOURCE)
@Keep
annotation class ChooseUserType {
    companion object {
        // 只支持用户
        const val USER = 1

        // 支持用户及分组
        const val BOTH = 2
    }
}
