package com.ui.policy.ui.schedule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.privovio.data.models.permission.DaySchedule
import com.ui.policy.databinding.PolicyScheduleEditPanelBinding
import com.ui.policy.widget.ItemEditDecorView

/**
 * The panel laid over a day's schedule row while one of its periods is edited: the period's frame
 * (dragged through the [ItemEditDecorView.DragListener] given to [setDragListener]), its time, and the
 * edit and delete actions. Hidden until a period is tapped; a tap beside the period finishes editing.
 */
class ScheduleEditPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = PolicyScheduleEditPanelBinding.inflate(LayoutInflater.from(context), this, true)

    private var schedule: DaySchedule? = null

    private var scheduleEditListener: ScheduleEditListener? = null

    init {
        visibility = View.GONE
        viewBinding.ivEdit.setOnClickListener { schedule?.let { scheduleEditListener?.onEdit(it) } }
        viewBinding.ivDelete.setOnClickListener { schedule?.let { scheduleEditListener?.onDelete(it) } }
        setOnClickListener { scheduleEditListener?.onDone() }
    }

    fun setDragListener(dragListener: ItemEditDecorView.DragListener<DaySchedule>) {
        viewBinding.decorView.setDragListener(dragListener)
    }

    fun setScheduleEditListener(listener: ScheduleEditListener) {
        scheduleEditListener = listener
    }

    /**
     * Frames [schedule] over its row item [view] (or at its times when no view is given) and shows the
     * panel.
     */
    fun enterEditMode(view: View?, schedule: DaySchedule) {
        this.schedule = schedule
        viewBinding.decorView.setItemData(schedule)
        visibility = View.VISIBLE
        if (view != null) {
            viewBinding.decorView.setContentPosition(view.left.toFloat(), view.right.toFloat())
        } else {
            placeAt(schedule)
        }
        showTime(schedule)
    }

    /**
     * Follows the edited period while one of its ends is dragged.
     */
    fun onItemDragged(schedule: DaySchedule, dragCase: Int) {
        if (schedule !== this.schedule) return
        placeAt(schedule)
        showTime(schedule)
    }

    /**
     * Hides the panel; the listener's onExit is told when a period was being edited.
     */
    fun exitEditMode() {
        if (schedule == null) return
        schedule = null
        visibility = View.GONE
        scheduleEditListener?.onExit()
    }

    private fun placeAt(schedule: DaySchedule) {
        val pixelsPerMinute = width / (24 * 60f)
        viewBinding.decorView.setContentPosition(schedule.startTime * pixelsPerMinute, schedule.endTime * pixelsPerMinute)
    }

    private fun showTime(schedule: DaySchedule) {
        val time = "${schedule.start_time} - ${schedule.end_time}"
        viewBinding.tvOptionsTime.text = time
        viewBinding.tvDragTime.text = time
    }
}
