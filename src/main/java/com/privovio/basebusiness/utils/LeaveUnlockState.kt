/*
 * Two leave-unlock options, each holding the string resource used as its label.
 */
package com.privovio.basebusiness.utils

import androidx.annotation.Keep
import com.privovio.basebusiness.R

@Keep
enum class LeaveUnlockState(val strRes: Int) {
    NEVER(R.string.uum_never),
    CUSTOM_SCHEDULE(R.string.uum_custom_schedule)
}
