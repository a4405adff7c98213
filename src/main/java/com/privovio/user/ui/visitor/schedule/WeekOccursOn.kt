/*
 * Lists the seven weekdays, each with a display string resource and a zero-based index from Sunday
 * at 0 to Saturday at 6.
 */
package com.privovio.user.ui.visitor.schedule

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.privovio.user.R

@Keep
enum class WeekOccursOn(@StringRes val dayRes: Int, val index: Int) {
    SUN(R.string.uum_sunday, 0),
    MON(R.string.uum_monday, 1),
    TUE(R.string.uum_tuesday, 2),
    WED(R.string.uum_wednesday, 3),
    THU(R.string.uum_thursday, 4),
    FRI(R.string.uum_friday, 5),
    SAT(R.string.uum_saturday, 6)
}
