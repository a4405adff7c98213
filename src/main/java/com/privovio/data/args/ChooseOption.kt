/*
 * Limits annotated Int values to three choice modes, 1 to 3. SOURCE retention means the check
 * happens only at build time by lint.
 */
package com.privovio.data.args

import androidx.annotation.IntDef
import androidx.annotation.Keep

@Keep
@IntDef(
    ChooseOption.SINGLE, ChooseOption.MULTIPLE, ChooseOption.MULTIPLE_CANCELABLE
)
@Retention(AnnotationRetention.SOURCE)
annotation class ChooseOption {
    companion object {
        const val SINGLE = 1
        const val MULTIPLE = 2
        const val MULTIPLE_CANCELABLE = 3
    }
}
