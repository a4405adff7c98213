/*
 * Renders one holiday as a swipeable list row in an Epoxy list, showing its date span, repeat
 * badge and name. The caller sets holiday, the two listeners and optionally the swipe item manager
 * before binding. bind() fills the Holder's views, and generateDate() turns the holiday's ISO 8601
 * start and end strings into either a single date or a start–end range. Edit and delete clicks run
 * the caller's listener and then close the swiped row.
 */
package com.ui.policy.ui.holidaygroup.detail

import android.content.Context
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.ui.policy.R
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.data.models.permission.Holiday
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl
import com.privovio.library.epoxy.KotlinEpoxyHolder
import java.text.ParseException
import java.util.Date
import kotlin.time.Duration.Companion.days
import kotlin.time.DurationUnit

abstract class HolidayModel : EpoxyModelWithHolder<HolidayModel.Holder>() {
    lateinit var holiday: Holiday
    /**
     * Controls only whether the row can be swiped open to reveal edit and delete.
     */
    var editAble: Boolean = false
    /**
     * Both listeners must be assigned before a click happens, since invoking an unset lateinit
     * throws.
     */
    lateinit var removeListener: () -> Unit
    lateinit var editListener: () -> Unit
    var itemManagerImpl: EpoxySwipeItemManagerImpl? = null

    override fun getDefaultLayout(): Int = R.layout.policy_holiday_group_detail_holiday_item

    override fun bind(holder: Holder) {
        super.bind(holder)
        val context = holder.itemView.context
        holder.tvDate.text = generateDate(context)
        // INVISIBLE rather than GONE keeps the badge's space, so rows stay aligned whether or not
        // they repeat.
        holder.tvRepeat.visibility = if (holiday.repeat) View.VISIBLE else View.INVISIBLE
        holder.tvName.text = holiday.name
        holder.swipeLayout.isSwipeEnabled = editAble
        // Keyed by the model id, so the open or closed swipe state follows the item when views are
        // recycled.
        itemManagerImpl?.bind(holder.itemView, id())
        // Template holidays get no edit action, but delete stays available when swiping is
        // enabled.
        holder.tvEdit.visibility = if (holiday.isTemplate) View.GONE else View.VISIBLE
        holder.tvEdit.setOnClickListener {
            editListener.invoke()
            itemManagerImpl?.closeItem(id())
        }
        holder.tvDelete.setOnClickListener {
            removeListener.invoke()
            itemManagerImpl?.closeItem(id())
        }
    }

    /**
     * Both dates fall back to the current time, so a start that fails to parse leaves start and
     * end equal and yields a single date.
     */
    private fun generateDate(context: Context): String {
        var start = Date()
        var end = Date()
        try {
            start = DateFormatHelper.ISO_8601_DATE_TIME_FORMAT(context).parse(holiday.startTime) as Date
            try {
                // One millisecond is taken off an exclusive end, so a holiday from one midnight to
                // the next stays within its start day and is shown as one date.
                end = Date(DateFormatHelper.ISO_8601_DATE_TIME_FORMAT(context).parse(holiday.endTime).time - 1)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Only a span longer than 24 hours counts as a range; exactly one day after the adjustment
        // above is shown as a single date.
        return if (end.time - start.time > 1.days.toLong(DurationUnit.MILLISECONDS)) {//多日的长假期
            DateFormatHelper.FRIENDLY_TIME_DAY_FORMAT(context).format(start) + " - " + DateFormatHelper.YEAR_MONTH_DAY_DATE_FORMAT(context).format(end)
        } else {
            DateFormatHelper.STANDARD_DATE_WITH_WEEKDAY_FORMAT(context).format(start)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val tvDate: TextView by bind(R.id.tvDate)
        val tvRepeat: TextView by bind(R.id.tvRepeat)
        val tvName: TextView by bind(R.id.tvName)
        val swipeLayout: SwipeLayout by bind(R.id.swipeLayout)
        val tvEdit by bind<TextView>(R.id.tvEdit)
        val tvDelete by bind<TextView>(R.id.tvDelete)
    }
}
