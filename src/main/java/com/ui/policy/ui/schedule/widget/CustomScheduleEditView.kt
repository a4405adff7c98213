/*
 * A custom ConstraintLayout row for one day's schedule: it shows a day label read from XML
 * attributes and lays out schedule blocks on a 24-hour timeline scaled to the measured width.
 * Edit, drag, delete and add actions are routed to an owner-supplied Callback. The timeline is set
 * up only once a width is known, either from a pre-draw pass or from a width cached in the
 * companion by an earlier instance. setDaySchedules may be called before that; the items are
 * stored and pushed to the timeline once setup has run.
 */
package com.ui.policy.ui.schedule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.ui.policy.R
import com.ui.policy.databinding.PolicyCustomScheduleEditItemBinding
import com.privovio.basebusiness.utils.PolicyUtils
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType

import me.yokeyword.fragmentation.SupportActivity

import timber.log.Timber

class CustomScheduleEditView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Shared by every instance. Only the first non-zero measured width is stored, so later
         * instances can set up without waiting for their own layout pass.
         */
        private var EDIT_DAY_LAYOUT_WIDTH: Int = 0
    }

    private val viewBinding = PolicyCustomScheduleEditItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 回调
     */
    var callback: Callback? = null

    /**
     * Holds the latest list from setDaySchedules, so refreshDaySchedules and the edit dialog's
     * range calculation work on the same data.
     */
    private var daySchedules: List<DaySchedule> = mutableListOf()


    /**
     * Pixels per minute of the day. For example, a 1440px layout gives 1.0 and a 720px layout
     * gives 0.5.
     */
    private var initPxInMinute = 0f

    /**
     * Becomes true once initView has run, whether from the pre-draw listener or from the cached
     * width.
     */
    private var isFinishInflate = false

    init {
        val typedArr = context.theme.obtainStyledAttributes(attrs, R.styleable.PolicyScheduleEditView, 0, 0)
        try {
            val day = typedArr.getString(R.styleable.PolicyScheduleEditView_policy_schedule_day)
            typedArr.getResourceId(R.styleable.PolicyScheduleEditView_icon, 0)
            viewBinding.tvDay.text = day
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            typedArr.recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Waits until editDayLayout has a non-zero height, meaning layout has happened and its
        // width is real rather than 0.
        viewBinding.editDayLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (this@CustomScheduleEditView.viewBinding.editDayLayout.height > 0) {
                    // The listener removes itself before setup, so this path runs initView only
                    // once. Returning true lets the current frame draw.
                    this@CustomScheduleEditView.viewBinding.editDayLayout.viewTreeObserver.removeOnPreDrawListener(
                        this
                    )
                    val editLayoutWidth = viewBinding.editDayLayout.width
                    if (EDIT_DAY_LAYOUT_WIDTH == 0) {
                        EDIT_DAY_LAYOUT_WIDTH = editLayoutWidth
                    }
                    Timber.d("==editLayoutWidth=>$editLayoutWidth")
                    this@CustomScheduleEditView.isFinishInflate = true
                    initView(editLayoutWidth)
                }
                return true
            }
        })
    }

    private fun initView(editLayoutWidth: Int) {
        // Splits the width over 24 × 60 = 1440 minutes. This must run before setupSchedules,
        // because setUp receives this value.
        initPxInMinute = editLayoutWidth / (24 * 60).toFloat()
        setupSchedules()
        refreshDaySchedules()
    }

    private fun setupSchedules() {
        setupSchedule(
            viewBinding.editLayout,
            viewBinding.editPanel,
            viewBinding.ivDayAdd,
            { schedule -> showEditScheduleDialog(schedule) },
            { schedule ->
                callback?.removeSchedule(schedule)
            },
            { callback?.addSchedule() })
    }

    private fun showEditScheduleDialog(schedule: DaySchedule) {
        // The day's schedules and the tapped schedule go to PolicyUtils.calculateTimeRange. Its
        // four values become the dialog's current time, and the schedule's own times become the
        // maximum time.
        PolicyUtils.calculateTimeRange(daySchedules, schedule) { startHour, startMinute, endHour, endMinute ->

            val maxScheduleTime = if (schedule.endHour == 24 && schedule.endMinute == 0) {
                EditScheduleTimeDialogFragment.ScheduleTime(
                    schedule.startHour,
                    schedule.startMinute,
                    23,
                    59
                )
            } else {
                EditScheduleTimeDialogFragment.ScheduleTime(
                    schedule.startHour,
                    schedule.startMinute,
                    schedule.endHour,
                    schedule.endMinute
                )
            }

            val currentScheduleTime =
                EditScheduleTimeDialogFragment.ScheduleTime(startHour, startMinute, endHour, endMinute)


            val dialog = EditScheduleTimeDialogFragment.create(maxScheduleTime, currentScheduleTime)

            dialog.setCallback(object :
                EditScheduleTimeDialogFragment.Callback {
                // Mutates the schedule object in place before telling the owner, so the owner
                // receives the edited instance.
                override fun onTimeSelected(startHour: Int, startMin: Int, endHour: Int, endMin: Int) {
                    schedule.setStartTime(startHour, startMin)
                    schedule.setEndTime(endHour, endMin)
                    callback?.updateSchedule(schedule)
                }

                override fun onTimeDeleted() {
                    callback?.removeSchedule(schedule)
                }
            })

            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
            // The view must be inflated with a SupportActivity context, otherwise this cast throws
            // ClassCastException.
            dialog.show((context as SupportActivity).supportFragmentManager, "EditScheduleTimeDialogFragment")
        }

    }

    /**
     * Connects the panel and the timeline. The panel listens to the layout's drags, and panel and
     * timeline events are forwarded to the given lambdas.
     */
    private fun setupSchedule(
        editLayout: ScheduleEditLayout,
        editPanel: ScheduleEditPanel,
        ivAdd: ImageView,
        editListener: (DaySchedule) -> Unit,
        deleteListener: (DaySchedule) -> Unit,
        addListener: () -> Unit
    ) {
        editPanel.setDragListener(editLayout)
        editPanel.setScheduleEditListener(object : ScheduleEditListener {
            override fun onEdit(schedule: DaySchedule) {
                editPanel.exitEditMode()
                editListener.invoke(schedule)
            }

            // Leaves edit mode, lets the owner remove the schedule, then closes the panel.
            override fun onDelete(schedule: DaySchedule) {
                editPanel.exitEditMode()
                deleteListener.invoke(schedule)
                editLayout.exitEditPanel()
            }

            override fun onDone() {
                editPanel.exitEditMode()
                editLayout.exitEditPanel()
            }

            override fun onExit() {
                editLayout.exitEditPanel()
            }
        })
        // The timeline spans 1440 minutes at initPxInMinute pixels each.
        editLayout.setUp(24 * 60, initPxInMinute, object : ScheduleEditLayout.ScheduleListener {
            override fun onItemClicked(view: View?, schedule: DaySchedule) {
                editPanel.enterEditMode(view, schedule)
                // The owner is told about edit mode only once a DayScheduleType has been bound.
                // Before that, the panel still opens silently.
                bindDayScheduleType?.let {
                    callback?.onPanelEnterEditMode(it)
                }
            }

            // The panel is updated first, then the owner receives the dragged schedule so it can
            // persist the new times.
            override fun onItemDragged(schedule: DaySchedule, dragCase: Int) {
                editPanel.onItemDragged(schedule, dragCase)
                callback?.updateSchedule(schedule)
            }
        })

        // Closes any open editor before asking the owner to add a schedule.
        ivAdd.setOnClickListener {
            editPanel.exitEditMode()
            addListener.invoke()
        }
    }

    fun setDaySchedules(schedules: List<DaySchedule>) {
        daySchedules = schedules
        refreshDaySchedules()
    }

    /**
     * If this instance hasn't measured yet but another one has, it sets up immediately. For
     * example, a cached width of 1080 gives 0.75 px/min. Otherwise the items wait for the pre-draw
     * pass, whose initView call refreshes them.
     */
    private fun refreshDaySchedules() {
        if (!isFinishInflate) {
            if (EDIT_DAY_LAYOUT_WIDTH != 0) {
                isFinishInflate = true
                initView(EDIT_DAY_LAYOUT_WIDTH)
            }
        }
        if (isFinishInflate) {
            viewBinding.editLayout.setItems(daySchedules)
        }
    }

    fun bindDayScheduleType(type: DayScheduleType) {
        bindDayScheduleType = type
    }

    fun getBindDayScheduleType(): DayScheduleType? {
        return bindDayScheduleType
    }

    /**
     * Stays null until bindDayScheduleType is called.
     */
    private var bindDayScheduleType: DayScheduleType? = null

    fun exitEnterModel() {
        viewBinding.editPanel.exitEditMode()
    }

    fun setColorType(colorType: Int?) {
        viewBinding.editLayout.setColorType(colorType)
    }

    fun setIconRes(iconRes: Int) {
        viewBinding.editLayout.setIconRes(iconRes)
    }

    /**
     * 是否可编辑
     */
    fun setEditEnable(editEnable: Boolean) {
        viewBinding.editLayout.setEditEnable(editEnable)
        // GONE removes the add button from layout entirely, not just from view.
        viewBinding.ivDayAdd.visibility = if (editEnable) View.VISIBLE else View.GONE
    }


    /**
     * 回调
     */
    interface Callback {

        /**
         * 更新排班信息
         */
        fun updateSchedule(daySchedule: DaySchedule)

        /**
         * 移除排班配置
         */
        fun removeSchedule(daySchedule: DaySchedule)

        /**
         * 添加排班配置
         */
        fun addSchedule()

        /**
         * 编辑模式
         */
        fun onPanelEnterEditMode(dayScheduleType: DayScheduleType)
    }
}
