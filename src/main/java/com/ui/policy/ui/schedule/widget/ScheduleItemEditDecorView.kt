package com.ui.policy.ui.schedule.widget

import android.content.Context
import android.util.AttributeSet
import com.privovio.data.models.permission.DaySchedule
import com.ui.policy.widget.ItemEditDecorView

/**
 * The frame drawn around the schedule period being edited in a [ScheduleEditPanel]; its arrows drag
 * the period's start and end.
 */
class ScheduleItemEditDecorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ItemEditDecorView<DaySchedule>(context, attrs, defStyleAttr)
