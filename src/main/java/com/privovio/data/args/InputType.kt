/*
 * Marks Int values as input kinds, 1 for plain text and 2 for password, checked only in source.
 */
package com.privovio.data.args

import androidx.annotation.Keep

@Keep
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class InputType {
    companion object {
        const val TEXT = 1
        const val PASSWORD = 2
    }
}
