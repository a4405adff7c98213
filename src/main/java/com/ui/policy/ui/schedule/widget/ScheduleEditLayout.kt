/*
 * Shows a day's schedules as a horizontal strip where each item's width and the gap before it are
 * minutes times pixelsPerMinute, and lets the user resize or move items by dragging. The color,
 * icon and edit settings may be set at any time and are passed to the adapter in setUp, but
 * setItems, exitEditPanel, setPixelsPerMin and the drag callbacks use the lateinit adapter, so
 * setUp must run first. Drag callbacks turn the finger's pixel distance into whole minutes, clamp
 * the item between its neighbours and the day's bounds, change the item in scheduleItems in place,
 * and refresh the affected rows. ItemGapDecoration reads the same list to lay out the gaps.
 */
package com.ui.policy.ui.schedule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ui.policy.R
import com.ui.policy.widget.DragAdsorptionTool
import com.ui.policy.widget.ItemEditDecorView
import com.ui.policy.widget.RecyclerItemClickListener
import com.ui.policy.widget.autoscroll.BaseAutoScrollRecyclerView
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.models.permission.DaySchedule
import com.privovio.log.LoggerManager
import kotlin.math.max
import kotlin.math.min

/**
 * A layout to edit schedules.
 */
class ScheduleEditLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAutoScrollRecyclerView(context, attrs, defStyleAttr),
    ItemEditDecorView.DragListener<DaySchedule> {

    companion object {
        /**
         * Shortest length in minutes an item keeps when one of its edges is dragged; for example,
         * an item ending at 600 can't start later than 585.
         */
        private const val MAX_DISTANCE_TO_CAN_SNAP_START = 15
    }

    private val logger = LoggerManager.get().getLogger("ui", "ScheduleEditLayout")

    private lateinit var adapter: ScheduleEditAdapter
    private var totalDuration = 0
    private var colorType: Int? = null
    private var iconRes: Int = 0

    /**
     * Passed to the adapter in setUp and read by both decorations; setItems refills it in place
     * instead of replacing it.
     */
    private val scheduleItems = ArrayList<DaySchedule>()
    private var scheduleListener: ScheduleListener? = null

    /**
     * Mode from the drag callbacks: 1 is the start edge, 2 the whole item, 3 the end edge, and -1
     * after a drag stops.
     */
    private var currentDragMode = 0
    private var hasDraggedToLeft = false
    private var hasDraggedToRight = false

    private var currentSchedule: DaySchedule? = null

    /**
     * While false, the setters below only store their values, which setUp later hands to the new
     * adapter.
     */
    private var isSetUp = false
    private var editEnable = true

    init {
        overScrollMode = OVER_SCROLL_NEVER
        setHasFixedSize(true)
        itemAnimator = null

        addItemDecoration(ItemGapDecoration())
        addItemDecoration(
            BackgroundDecoration(
                ContextCompat.getDrawable(context, R.drawable.icon_schedule_layout_bg)
            )
        )
    }

    /**
     * Builds the adapter from the stored settings, uses a horizontal LinearLayoutManager, and adds
     * the click handling; pixelsPerMin is how many pixels one minute takes.
     */
    fun setUp(totalDuration: Int, pixelsPerMin: Float, listener: ScheduleListener) {
        this.totalDuration = totalDuration
        this.scheduleListener = listener

        adapter = ScheduleEditAdapter(context, totalDuration, scheduleItems)
        adapter.colorType = colorType
        adapter.editEnable = editEnable
        adapter.iconRes = iconRes

        adapter.pixelsPerMinute = pixelsPerMin

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setAdapter(adapter)
        adapter.colorType = colorType

        addOnItemTouchListener(
            RecyclerItemClickListener(
                this,
                object : RecyclerItemClickListener.SimpleOnItemClickListener() {
                    override fun onItemClick(view: View, position: Int, event: MotionEvent) {
                        // The adapter position indexes scheduleItems directly, so list order must
                        // match row order.
                        val item = scheduleItems[position]
                        listener.onItemClicked(view, item)
                        // handle on the background after triggered the listener.
                        adapter.setCurrentEditScheduleItem(item)
                    }
                }, false,
                true
            )
        )

        isSetUp = true
    }

    // region Exit
    fun exitEditPanel() {
        adapter.setCurrentEditScheduleItem(null)
    }
    // endregion

    // region Update
    fun setColorType(colorType: Int?) {
        this.colorType = colorType

        if (!isSetUp) return

        adapter.colorType = colorType
        adapter.notifyDataSetChanged()
    }

    fun setIconRes(iconRes: Int) {
        this.iconRes = iconRes

        if (!isSetUp) return

        adapter.iconRes = iconRes
        adapter.notifyDataSetChanged()
    }

    fun setEditEnable(editEnable: Boolean) {
        this.editEnable = editEnable

        if (!isSetUp) return

        adapter.editEnable = editEnable
        adapter.notifyDataSetChanged()
    }

    fun setPixelsPerMin(pixelsPerMin: Float) {
        // Uses the adapter directly, so setUp must already have run.
        adapter.setPixelsPerMin(pixelsPerMin)
    }

    // endregion

    // region Listener
    override fun onDragStart(schedule: DaySchedule, mode: Int) {
        currentDragMode = mode
    }

    override fun onDragged(schedule: DaySchedule, mode: Int, distanceX: Float): Boolean {
        currentDragMode = mode
        currentSchedule = schedule
        // True only when clamping still let the item move by at least one minute.
        return handleDragged(schedule, mode, distanceX) != 0f
    }

    private fun handleDragged(item: DaySchedule, dragMode: Int, distanceX: Float): Float {
        // Truncates toward zero: at 2 px per minute, a 5 px drag gives 2 minutes and a -1 px drag
        // gives 0.
        val duration = (distanceX / adapter.pixelsPerMinute).toInt()

        if (distanceX < 0) {
            hasDraggedToLeft = true
        }
        if (distanceX > 0) {
            hasDraggedToRight = true
        }

        // An item not found in the list is handled as if it were at position 0.
        var position = scheduleItems.indexOf(item)
        if (position < 0) {
            position = 0
        }

        // Upper bound is the next item's start, or totalDuration for the last item.
        val maxTime = if (position == scheduleItems.size - 1) {
            // max is all day.
            totalDuration
        } else {
            scheduleItems[position + 1].startTime
        }

        var lockedDistance = 0f
        when (dragMode) {
            // dragging the start edge
            1 -> {
                val minTime = if (position == 0) {
                    0
                } else {
                    scheduleItems[position - 1].endTime
                }
                // Example: the previous item ends at 480, this item spans 540–600, and duration is
                // -90, so min(585, 450) = 450 and max(480, 450) = 480; the start becomes 480.
                val leftTarget =
                    max(
                        minTime,
                        min(item.endTime - MAX_DISTANCE_TO_CAN_SNAP_START, item.startTime + duration)
                    )

                if (leftTarget == item.startTime) {
                    lockedDistance = 0f
                } else {
                    // The pixel shift really applied after clamping, which can be smaller than
                    // distanceX.
                    lockedDistance = (leftTarget - item.startTime) * adapter.pixelsPerMinute
                    item.startTime = max(0, leftTarget)
                }

            }
            // moving the whole item
            2 -> {
                val minTime = if (position == 0) {
                    0
                } else {
                    scheduleItems[position - 1].endTime
                }

                // Example: the next item starts at 720, this item spans 540–600 with duration 60,
                // and the drag adds 200 minutes, so min(660, 740) = 660 and the item becomes
                // 660–720.
                val start = max(
                    minTime,
                    min(maxTime - item.duration, item.startTime + duration)
                )

                // The end shifts by the same amount as the start, keeping the item's length.
                val end = item.endTime + (start - item.startTime)
                if (start == item.startTime) {
                    lockedDistance = 0f
                } else {
                    lockedDistance = (start - item.startTime) * adapter.pixelsPerMinute

                    item.startTime = start
                    item.endTime = end
                }

            }
            // dragging the end edge
            3 -> {
                // The end stays at least 15 minutes after the start and no later than maxTime.
                val right =
                    max(item.startTime + MAX_DISTANCE_TO_CAN_SNAP_START, min(maxTime, item.endTime + duration))

                if (right != item.endTime) {
                    lockedDistance = (right - item.endTime) * adapter.pixelsPerMinute
                    item.endTime = right
                }
            }
        }

        // Nothing is reported or redrawn when clamping left the item unchanged. Modes 2 and 3 also
        // refresh the next row, because its leading gap is computed from this item's endTime;
        // moving only the start edge leaves that gap as it was.
        if (lockedDistance != 0f) {
            scheduleListener?.onItemDragged(item, dragMode)
            adapter.notifyItemChanged(position)
            if (dragMode != 1 && position < scheduleItems.size - 1) {
                adapter.notifyItemChanged(position + 1)
            }
        }

        return lockedDistance
    }

    override fun onDragStopped(schedule: DaySchedule?) {
        currentDragMode = -1
        // indexOf gives -1 for a null or absent schedule.
        val pos = scheduleItems.indexOf(schedule)
        adapter.notifyItemChanged(pos)

        currentSchedule = null

        hasDraggedToRight = false
        hasDraggedToLeft = false
    }

    override fun onDragFingerMove(fingerX: Float, fingerY: Float) {
    }
    // endregion

    fun setItems(schedules: List<DaySchedule>) {
        // Refills the shared list in place, so the adapter and decorations see the new items.
        scheduleItems.clear()
        scheduleItems.addAll(schedules)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the live list, so changes made by dragging show up in it.
     */
    fun getItems(): List<DaySchedule> = scheduleItems

    // region Drag adsorption

    fun setDragAdsorptionTool(value: DragAdsorptionTool?) {
        scheduleItems.forEach {
            addAdsorptionPositions(it)
        }
    }

    fun getDragAdsorptionTool(): DragAdsorptionTool? = null

    private fun addAdsorptionPositions(schedule: DaySchedule) {
    }

    // endregion

    inner class ItemGapDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The left offset is the gap from the previous item's end (0 for the first) to this
            // start, at least 1 dp; for example, 480 to 540 at 2 px per minute gives 120 px.
            val position = parent.getChildAdapterPosition(view)
            val preEndTime = if (position == 0) {
                0
            } else {
                scheduleItems[position - 1].endTime
            }

            val schedule = scheduleItems[position]

            val gapStartTime = schedule.startTime - preEndTime
            outRect.left = max(
                (gapStartTime * adapter.pixelsPerMinute).toInt(),
                1.getDp()
            )

            // add the end placeholder
            if (position == adapter.itemCount - 1) {
                outRect.right = adapter.computeWidthByDuration(
                    adapter.totalDuration - schedule.endTime
                )
            }
        }
    }

    inner class BackgroundDecoration(private val drawable: Drawable?) : RecyclerView.ItemDecoration() {
        private var paint: Paint = Paint().apply {
            color = Color.BLACK
            strokeWidth = Utils.dp2px(context, 1f).toFloat()
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val left = 0
            val right = parent.width
            // Stretches the background across the full width, between the top and bottom padding,
            // behind all items.
            drawable?.setBounds(
                left, parent.paddingTop,
                right, parent.height - parent.paddingBottom
            )
            drawable?.draw(c)

            val width = width.toFloat()
            for (i in 0..24 step 2) {
            }
        }
    }

    /**
     * onItemClicked fires before the clicked item becomes the adapter's current edit item;
     * onItemDragged fires for each drag step that changed the item, with mode 1, 2 or 3.
     */
    interface ScheduleListener {
        fun onItemClicked(view: View?, schedule: DaySchedule)

        fun onItemDragged(schedule: DaySchedule, mode: Int)
    }
}
