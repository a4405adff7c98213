/*
 * Shows a bottom-sheet dialog where the user picks a from date and a to date, each on its own
 * year, month and day wheels, and reports both as epoch milliseconds through Callback.
 * onViewCreated reads the start arguments and resolves a time zone. It then fills the wheels,
 * computes the upper limits (to no later than today, from no later than the day before the
 * selected to date) and installs the wheel listeners. Each listener pulls its wheels back toward a
 * valid date within those limits, refreshes the matching label and recomputes whether the confirm
 * button is enabled. Wheel positions are indices (year minus 1970, zero-based month, day minus
 * one), and every conversion back to milliseconds goes through getFixNum, getMillionTime and the
 * shared dateFormat.
 */
package com.privovio.basebusiness.ui.wheelview.impl

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumTimeDateFromToDialogBinding
import com.privovio.basebusiness.ui.wheelview.adapter.ArrayWheelAdapter
import com.privovio.basebusiness.ui.wheelview.adapter.NumericWheelAdapter
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.library.utils.TimeUtils
import com.privovio.library.viewbinding.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * create puts both start dates into the arguments; with no arguments at all both dates fall back
 * to the current time, and the from date is then moved back seven days.
 */
class DateFormToWheelView : BottomSheetDialogFragment() {
    /**
     * Receives the confirmed pair; it is nulled in onDestroyView, so setCallback has to be called
     * again before a later view can report a result.
     */
    private var callback: Callback? = null

    interface Callback {
        fun onTimeSelected(fromTime: Long, toTime: Long)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.uum_time_date_from_to_dialog, container, false)
    }

    private var defaultFrom: Long = 0L
    private var defaultTo: Long = 0L
    /**
     * Id from TimeZoneHelper, used by every Calendar here and by dateFormat so wheel positions and
     * milliseconds are read in the same zone.
     */
    private var timeZone: String? = null
    private val viewBinding by viewBinding(UumTimeDateFromToDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        // Captured because inside the anonymous listener this refers to the listener, and the
        // view's observer is needed to unregister it.
        val viewLook = view
        // Waits for the first layout so the dialog's bottom sheet frame exists, then forces it
        // expanded and not hideable; the listener removes itself at the end, so this runs only
        // once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // dialog is the BottomSheetDialog that BottomSheetDialogFragment creates;
                // design_bottom_sheet is the Material frame that carries the BottomSheetBehavior.
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                //下拉不隐藏
                behavior.isHideable = false
                //拖动时保持展开
                behavior.setBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    // Snapping back to expanded whenever a drag starts keeps the user from
                    // collapsing the sheet by swiping.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }
                })
                viewLook.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        defaultFrom = arguments?.getLong(EXTRA_FROM_DATE) ?: 0L
        defaultTo = arguments?.getLong(EXTRA_TO_DATE) ?: 0L
        var initFromDate = 0L
        var initToDate = 0L
        // Bundle.getLong yields 0L for a missing or null entry, so this test fails only when
        // arguments is null; a stored 0, or a null passed to create, means use the current time.
        if (arguments?.getLong(EXTRA_FROM_DATE) != null) {
            if (arguments?.getLong(EXTRA_FROM_DATE) == 0L) {
                initFromDate = System.currentTimeMillis()
            }else{
                initFromDate = arguments?.getLong(EXTRA_FROM_DATE) ?: 0L
            }
        }else{
            initFromDate = System.currentTimeMillis()
        }
        if (arguments?.getLong(EXTRA_TO_DATE) != null) {
            if (arguments?.getLong(EXTRA_TO_DATE) == 0L) {
                initToDate = System.currentTimeMillis()
            }else{
                initToDate = arguments?.getLong(EXTRA_TO_DATE) ?: 0L
            }
        } else {
            initToDate = System.currentTimeMillis()
        }
        // Resolved once per view and also set on the shared dateFormat, so parsing in
        // getMillionTime matches the Calendar reads below.
        timeZone = TimeZoneHelper.accessTimeZone.id
        Timber.d("=init=$initFromDate")
        dateFormat.timeZone = TimeZone.getTimeZone(timeZone)
        // Order matters: wheels are filled first, then the from limit is derived from the initial
        // to date and the to limit from today, and only then are listeners attached.
        initFromWheel(timeZone, initFromDate)
        initToWheel(timeZone, initToDate)
        initMaxFromTime(timeZone, initToDate)
        initMaxToTime(timeZone)
        initFromSelectedListener()
        initToSelectedListener()
        // Tapping a header shows that side's wheels and hides the other side's, so one set is
        // visible at a time; tapping the side already shown does nothing.
        viewBinding.layoutFrom.setOnClickListener {
            if (viewBinding.layoutFormAdapter.isGone) {
                viewBinding.layoutFormAdapter.visibility = View.VISIBLE
                viewBinding.layoutToAdapter.visibility = View.GONE
            }
        }
        viewBinding.layoutTo.setOnClickListener {
            if (viewBinding.layoutToAdapter.isGone) {
                viewBinding.layoutFormAdapter.visibility = View.GONE
                viewBinding.layoutToAdapter.visibility = View.VISIBLE
            }
        }
        viewBinding.tvCancel.setOnClickListener { dismiss() }
        // Confirm detaches the wheel listeners, converts both wheel sets to milliseconds, ignores
        // the tap when to is earlier than from, and otherwise reports the pair and closes.
        viewBinding.tvDown.setOnClickListener {
            clearListener()
            // Index back to value: year index 54 is 2024, month index 2 becomes "03" through
            // getFixNum, day index 4 is day 5, giving the string "2024-03-5".
            var year = viewBinding.wheelYearFrom.currentItem + 1970
            var mouth = getFixNum(viewBinding.wheelMouthFrom.currentItem)
            var day = viewBinding.wheelDayFrom.currentItem + 1
            val formTime = getMillionTime(
                year, mouth ?: "01",
                day
            )
            Timber.d("=formTime=$formTime")

            year = viewBinding.wheelYearTo.currentItem + 1970
            mouth = getFixNum(viewBinding.wheelMouthTo.currentItem)
            day = viewBinding.wheelDayTo.currentItem + 1
            val toTime = getMillionTime(
                year, mouth ?: "01",
                day
            )
            Timber.d("=toTime=$toTime")
            // Equal dates pass, so a one-day range reports the same milliseconds twice.
            if (toTime < formTime) {
                return@setOnClickListener
            }
            callback?.onTimeSelected(formTime, toTime)
            dismiss()
        }
        // Runs after all the init calls, so the button starts enabled whatever getIsDiff decided
        // while the wheels were still being filled.
        setDownEnable(true)
    }

    /**
     * The disabled state is shown by half alpha as well as by isEnabled.
     */
    private fun setDownEnable(enable: Boolean) {
        viewBinding.tvDown.isEnabled = enable
        viewBinding.tvDown.alpha = if (enable) 1.0f else 0.5f
    }

    /**
     * Detaches all six wheel listeners; they are attached only in onViewCreated.
     */
    private fun clearListener() {
        viewBinding.wheelYearFrom.setOnItemSelectedListener(null)
        viewBinding.wheelMouthFrom.setOnItemSelectedListener(null)
        viewBinding.wheelDayFrom.setOnItemSelectedListener(null)

        viewBinding.wheelYearTo.setOnItemSelectedListener(null)
        viewBinding.wheelMouthTo.setOnItemSelectedListener(null)
        viewBinding.wheelDayTo.setOnItemSelectedListener(null)
    }

    /**
     * Listeners are removed before the base class handles the dismissal, whether it came from
     * Cancel, confirm or an outside tap.
     */
    override fun onDismiss(dialog: DialogInterface) {
        clearListener()
        super.onDismiss(dialog)
    }

    /**
     * Builds the date without zero-padding the day (for example "2024-02-9") and parses it with
     * the shared yyyy-MM-dd format, whose time zone was set in onViewCreated.
     */
    private fun getMillionTime(year: Int, mouth: String, day: Int): Long {
        val dateTime = "$year-$mouth-$day"
        Timber.d(dateTime)
        return TimeUtils.string2Millis(dateTime, dateFormat)
    }

    private fun initToSelectedListener() {
        //year滑动，那么day有可能超出范围了，需要修复day
        viewBinding.wheelYearTo.setOnItemSelectedListener {
            // Skips all work once the fragment is detached from its activity; every wheel listener
            // starts with this guard.
            if (isDetached) {
                return@setOnItemSelectedListener
            }
            val year = viewBinding.wheelYearTo.currentItem + 1970
            Timber.d("=year=$year")
            // A year index past today's year snaps back. Otherwise only February needs a day fix,
            // since other month lengths do not depend on the year: day index 28 (29 Feb) moved to
            // 2023 gets getDay 28, so the day becomes index 27.
            if (viewBinding.wheelYearTo.currentItem > maxToYear) {
                viewBinding.wheelYearTo.currentItem = maxToYear
            } else {
                if (viewBinding.wheelMouthTo.currentItem == 1) {
                    val day =
                        getDay(year, 2.toString())
                    if (viewBinding.wheelDayTo.currentItem + 1 > day) {
                        viewBinding.wheelDayTo.currentItem = day - 1
                    }
                }
            }
            // Once the year sits on today's year, the month and then the day are capped at
            // today's, in that order, so the day check sees the capped month.
            if (viewBinding.wheelYearTo.currentItem == maxToYear && viewBinding.wheelMouthTo.currentItem > maxToMonth) {
                viewBinding.wheelMouthTo.currentItem = maxToMonth
            }
            if (viewBinding.wheelYearTo.currentItem == maxToYear && viewBinding.wheelMouthTo.currentItem == maxToMonth && viewBinding.wheelDayTo.currentItem > maxToDay - 1) {
                viewBinding.wheelDayTo.currentItem = maxToDay - 1
            }
            // Moving the to date moves the from limit to the day before it; the from wheels are
            // not touched here, so the new limit applies only when a from listener next fires.
            initMaxFromTime(
                timeZone, getMillionTime(viewBinding.wheelYearTo.currentItem + 1970,
                    getFixNum(viewBinding.wheelMouthTo.currentItem) ?: "01",
                    viewBinding.wheelDayTo.currentItem + 1)
            )
            initToTv(
                viewBinding.wheelMouthTo.currentItem,
                viewBinding.wheelDayTo.currentItem + 1, viewBinding.wheelYearTo.currentItem + 1970
            )
        }

        //mouth滑动，那么day有可能超出范围了，需要修复day
        viewBinding.wheelMouthTo.setOnItemSelectedListener {
            if (isDetached) {
                return@setOnItemSelectedListener
            }
            val year = viewBinding.wheelYearTo.currentItem + 1970
            val mouth = viewBinding.wheelMouthTo.currentItem + 1
            val day =
                getDay(year, mouth.toString())
            Timber.d("=year=$year==mouth=$mouth")
            // With > and maxToMonth - 1 this catches a month at or past today's month; it is set
            // to today's month and the day capped at today. Otherwise the day is cut to the month
            // length, e.g. day 31 moved to April becomes 30 (index 29).
            if (viewBinding.wheelYearTo.currentItem == maxToYear && viewBinding.wheelMouthTo.currentItem > maxToMonth - 1) {
                viewBinding.wheelMouthTo.currentItem = maxToMonth
                if (viewBinding.wheelDayTo.currentItem > maxToDay - 1) {
                    viewBinding.wheelDayTo.currentItem = maxToDay - 1
                }
            } else {
                if (viewBinding.wheelDayTo.currentItem + 1 > day) {
                    viewBinding.wheelDayTo.currentItem = day - 1
                }
            }
            initMaxFromTime(
                timeZone, getMillionTime(
                    viewBinding.wheelYearTo.currentItem + 1970,
                    getFixNum(viewBinding.wheelMouthTo.currentItem) ?: "01",
                    viewBinding.wheelDayTo.currentItem + 1
                )
            )
            initToTv(
                viewBinding.wheelMouthTo.currentItem,
                viewBinding.wheelDayTo.currentItem + 1, viewBinding.wheelYearTo.currentItem + 1970
            )
        }
        viewBinding.wheelDayTo.setOnItemSelectedListener {
            if (isDetached) {
                return@setOnItemSelectedListener
            }
            val year = viewBinding.wheelYearTo.currentItem + 1970
            val mouth = viewBinding.wheelMouthTo.currentItem + 1
            val day = getDay(year, mouth.toString())
            Timber.d("=year=$year==mouth=$mouth")
            // At today's year and month the day is capped at today; elsewhere a day past the month
            // length, possible because the day wheel always has 31 rows, is pulled back to the
            // month's last day.
            if ((viewBinding.wheelYearTo.currentItem == maxToYear && viewBinding.wheelMouthTo.currentItem == maxToMonth && viewBinding.wheelDayTo.currentItem > maxToDay - 1)) {
                viewBinding.wheelDayTo.currentItem = maxToDay - 1
            } else {
                if (viewBinding.wheelDayTo.currentItem + 1 > day) {
                    viewBinding.wheelDayTo.currentItem = day - 1
                }
            }
            initMaxFromTime(
                timeZone, getMillionTime(
                    viewBinding.wheelYearTo.currentItem + 1970,
                    getFixNum(viewBinding.wheelMouthTo.currentItem) ?: "01",
                    viewBinding.wheelDayTo.currentItem + 1
                )
            )

            initToTv(
                viewBinding.wheelMouthTo.currentItem,
                viewBinding.wheelDayTo.currentItem + 1, viewBinding.wheelYearTo.currentItem + 1970
            )
        }
    }

    /**
     * Mirrors the to listeners but checks the maxFrom limits and updates no other limit.
     */
    private fun initFromSelectedListener() {
        //year滑动，那么day有可能超出范围了，需要修复day
        viewBinding.wheelYearFrom.setOnItemSelectedListener {
            if (isDetached) {
                return@setOnItemSelectedListener
            }
            val year = viewBinding.wheelYearFrom.currentItem + 1970
            Timber.d("=year=$year")
            // A year past the from limit snaps back; unlike the to side, month and day are not
            // capped here when the year lands on the limit year.
            if (viewBinding.wheelYearFrom.currentItem > maxFromYear) {
                viewBinding.wheelYearFrom.currentItem = maxFromYear
            } else {
                if (viewBinding.wheelMouthFrom.currentItem == 1) {
                    val day =
                        getDay(year, 2.toString())
                    if (viewBinding.wheelDayFrom.currentItem + 1 > day) {
                        viewBinding.wheelDayFrom.currentItem = day - 1
                    }
                }
            }
            initFormTv(
                viewBinding.wheelMouthFrom.currentItem,
                viewBinding.wheelDayFrom.currentItem + 1,
                viewBinding.wheelYearFrom.currentItem + 1970
            )
        }

        //mouth滑动，那么day有可能超出范围了，需要修复day
        viewBinding.wheelMouthFrom.setOnItemSelectedListener {
            if (isDetached) {
                return@setOnItemSelectedListener
            }
            val year = viewBinding.wheelYearFrom.currentItem + 1970
            val mouth = viewBinding.wheelMouthFrom.currentItem + 1
            val day =
                getDay(year, mouth.toString())
            Timber.d("=year=$year==mouth=$mouth")
            // At the limit year a month at or past the limit month is set to the limit month, and
            // in that branch the day is left as it is.
            if (viewBinding.wheelYearFrom.currentItem == maxFromYear && viewBinding.wheelMouthFrom.currentItem > maxFromMonth - 1) {
                viewBinding.wheelMouthFrom.currentItem = maxFromMonth
            } else {
                if (viewBinding.wheelDayFrom.currentItem + 1 > day) {
                    viewBinding.wheelDayFrom.currentItem = day - 1
                }
            }
            initFormTv(
                viewBinding.wheelMouthFrom.currentItem,
                viewBinding.wheelDayFrom.currentItem + 1, viewBinding.wheelYearFrom.currentItem + 1970
            )
        }
        viewBinding.wheelDayFrom.setOnItemSelectedListener {
            if (isDetached) {
                return@setOnItemSelectedListener
            }
            val year = viewBinding.wheelYearFrom.currentItem + 1970
            val mouth = viewBinding.wheelMouthFrom.currentItem + 1
            val day = getDay(year, mouth.toString())
            Timber.d("=year=$year==mouth=$mouth")
            // Same rule as the to day wheel, using the from limits.
            if ((viewBinding.wheelYearFrom.currentItem == maxFromYear && viewBinding.wheelMouthFrom.currentItem == maxFromMonth && viewBinding.wheelDayFrom.currentItem > maxFromDay - 1)) {
                viewBinding.wheelDayFrom.currentItem = maxFromDay - 1
            } else {
                if (viewBinding.wheelDayFrom.currentItem + 1 > day) {
                    viewBinding.wheelDayFrom.currentItem = day - 1
                }
            }
            initFormTv(
                viewBinding.wheelMouthFrom.currentItem,
                viewBinding.wheelDayFrom.currentItem + 1, viewBinding.wheelYearFrom.currentItem + 1970
            )
        }
    }

    //form日期最大日期只能到To日期的前一天
    private fun initMaxFromTime(timeZone: String?, toTime: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(timeZone)
        calendar.timeInMillis = toTime
        // Stepping back a day crosses month and year boundaries: a to date of 1 Mar 2024 gives 29
        // Feb 2024, stored as year index 54, month 1, day 29.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val defaultDay = calendar.get(Calendar.DAY_OF_MONTH)
        val defaultMonth = calendar.get(Calendar.MONTH)
        val defaultYear = calendar.get(Calendar.YEAR)
        // Year is kept as a wheel index, month zero-based as Calendar returns it, day one-based.
        maxFromYear = defaultYear - 1970
        maxFromMonth = defaultMonth
        maxFromDay = defaultDay
        Timber.d("=max from=$maxFromYear$maxFromMonth$maxFromDay")
    }

    //to日期最大日期只能是今天
    private fun initMaxToTime(timeZone: String?) {
        // Today is taken in the dialog's zone, so near midnight it can differ from the date in the
        // device's default zone.
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(timeZone)
        calendar.timeInMillis = System.currentTimeMillis()
        val defaultDay = calendar.get(Calendar.DAY_OF_MONTH)
        val defaultMonth = calendar.get(Calendar.MONTH)
        val defaultYear = calendar.get(Calendar.YEAR)
        maxToYear = defaultYear - 1970
        maxToMonth = defaultMonth
        maxToDay = defaultDay
        Timber.d("=max To=$maxToYear$maxToMonth$maxToDay")
    }

    /**
     * Sets the label first, then fills the month, day and year wheels; the day wheel always has 31
     * rows, and month-length fixes are left to the listeners.
     */
    private fun initToWheel(timeZone: String?, toTime: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(timeZone)
        calendar.timeInMillis = toTime
        val defaultDay = calendar.get(Calendar.DAY_OF_MONTH)
        val defaultMonth = calendar.get(Calendar.MONTH)
        val defaultYear = calendar.get(Calendar.YEAR)
        Timber.d("=init=$defaultYear$defaultMonth$defaultDay")
        initToTv(defaultMonth, defaultDay, defaultYear)
        viewBinding.wheelMouthTo.adapter = ArrayWheelAdapter(mouths)
        viewBinding.wheelMouthTo.setItemsVisibleCount(7)
        viewBinding.wheelMouthTo.gravity = Gravity.CENTER
        viewBinding.wheelMouthTo.currentItem = defaultMonth
        viewBinding.wheelDayTo.adapter = NumericWheelAdapter(1, 31)
        viewBinding.wheelDayTo.setItemsVisibleCount(7)
        viewBinding.wheelDayTo.gravity = Gravity.CENTER
        viewBinding.wheelDayTo.currentItem = defaultDay - 1
        viewBinding.wheelYearTo.adapter = NumericWheelAdapter(1970, 5000)
        viewBinding.wheelYearTo.setItemsVisibleCount(7)
        viewBinding.wheelYearTo.gravity = Gravity.CENTER
        // Years outside 1970..5000 have no row, so the year wheel then keeps whatever index it
        // already had.
        if (defaultYear in 1970..5000) viewBinding.wheelYearTo.currentItem = defaultYear - 1970
    }

    private fun initFromWheel(timeZone: String?, fromTime: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(timeZone)
        calendar.timeInMillis = fromTime
        //默认时长
        if (arguments?.getLong(EXTRA_FROM_DATE) != null) {
            if (arguments?.getLong(EXTRA_FROM_DATE) == 0L) {
                calendar.add(Calendar.DAY_OF_YEAR, -7)
            }
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, -7)
        }
        val defaultDay = calendar.get(Calendar.DAY_OF_MONTH)
        val defaultMonth = calendar.get(Calendar.MONTH)
        val defaultYear = calendar.get(Calendar.YEAR)
        Timber.d("=init=$defaultYear$defaultMonth$defaultDay")
        initFormTv(defaultMonth, defaultDay, defaultYear)
        viewBinding.wheelMouthFrom.adapter = ArrayWheelAdapter(mouths)
        viewBinding.wheelMouthFrom.setItemsVisibleCount(7)
        viewBinding.wheelMouthFrom.gravity = Gravity.CENTER
        viewBinding.wheelMouthFrom.currentItem = defaultMonth
        viewBinding.wheelDayFrom.adapter = NumericWheelAdapter(1, 31)
        viewBinding.wheelDayFrom.setItemsVisibleCount(7)
        viewBinding.wheelDayFrom.gravity = Gravity.CENTER
        viewBinding.wheelDayFrom.setCurrentItem(defaultDay - 1)
        viewBinding.wheelYearFrom.adapter = NumericWheelAdapter(1970, 5000)
        viewBinding.wheelYearFrom.setItemsVisibleCount(7)
        viewBinding.wheelYearFrom.gravity = Gravity.CENTER
        if (defaultYear in 1970..5000) viewBinding.wheelYearFrom.currentItem = defaultYear - 1970
    }

    /**
     * Both label setters first recompute the button state from the current wheel positions, not
     * from their own arguments.
     */
    private fun initFormTv(mouth: Int, day: Int, year: Int) {
        getIsDiff()
        // mouths[mouth] needs a month index 0..11; the first three letters give labels such as
        // "Mar 5, 2024".
        viewBinding.tvForm.text = "${mouths[mouth].substring(0, 3)} $day, $year"
    }

    private fun initToTv(mouth: Int, day: Int, year: Int) {
        getIsDiff()
        viewBinding.tvTo.text = "${mouths[mouth].substring(0, 3)} $day, $year"
    }

    private fun getIsDiff() {
        val toTime = getMillionTime(
            viewBinding.wheelYearTo.currentItem + 1970,
            getFixNum(viewBinding.wheelMouthTo.currentItem) ?: "01",
            viewBinding.wheelDayTo.currentItem + 1
        )
        val fromTime = getMillionTime(
            viewBinding.wheelYearFrom.currentItem + 1970,
            getFixNum(viewBinding.wheelMouthFrom.currentItem) ?: "01",
            viewBinding.wheelDayFrom.currentItem + 1
        )
        // Equal dates keep the button enabled; only a to date before the from date disables it.
        if (toTime < fromTime) {
            setDownEnable(false)
        } else {
            setDownEnable(true)
        }
    }


    /**
     * Takes the month as a one-based number string; anything not in the two lists, including "2",
     * falls through to February. Leap years follow the Gregorian rule: 2024 and 2000 give 29, 2023
     * and 1900 give 28.
     */
    private fun getDay(year: Int, month: String): Int {
        with(month) {
            return when (this) {
                "1", "3", "5", "7", "8", "10", "12" -> 31
                "4", "6", "9", "11" -> 30
                else -> {
                    if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                        29
                    } else {
                        28
                    }
                }
            }
        }
    }

    /**
     * Drops the host's callback with the view, so a dismissed or destroyed view cannot report into
     * it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        callback = null
    }

    @Suppress("UnusedPrivateMember")
    companion object {
        private const val EXTRA_FROM_DATE: String = "EXTRA_FROM_DATE"
        private const val EXTRA_TO_DATE: String = "EXTRA_TO_DATE"
        /**
         * Null times are stored as null entries, which getLong reads back as 0 and so as use the
         * current time.
         */
        fun create(fromTime: Long?, toTime: Long?): DateFormToWheelView {
            return DateFormToWheelView().apply {
                arguments = bundleOf(
                    EXTRA_FROM_DATE to fromTime,
                    EXTRA_TO_DATE to toTime
                )
            }
        }

        /**
         * Order matches Calendar.MONTH (0 is January), so Calendar month values serve directly as
         * wheel indices and label lookups.
         */
        private val mouths = arrayListOf(
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"
        )
        private val TIME_NUM = arrayOf("01", "02", "03", "04", "05", "06", "07", "08", "09")
        /**
         * One instance shared by every dialog of this class; each onViewCreated overwrites its
         * time zone, so the zone of the most recently created view applies to all of them.
         */
        private var dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        /**
         * Turns a zero-based month index into a two-digit one-based month: 0 gives "01", 8 gives
         * "09", 9 gives "10", 11 gives "12"; both branches return a non-null string.
         */
        private fun getFixNum(timeNum: Int): String? {
            return if (timeNum < 9 && timeNum >= 0) {
                TIME_NUM[timeNum]
            } else {
                val targetNum = timeNum + 1
                targetNum.toString()
            }
        }
    }

    /**
     * Must be called by the host after creation; the callback is not kept in the arguments.
     */
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * From limits written by initMaxFromTime: year as an index from 1970, month zero-based, day
     * one-based, so day checks compare against maxFromDay - 1.
     */
    private var maxFromYear: Int = 0 // 最大from日期——年份
    private var maxFromMonth: Int = 0 // 最大from日期——月份
    private var maxFromDay: Int = 0 // 最大from日期——天数
    /**
     * To limits, today in the dialog's zone with the same encoding, set once in onViewCreated.
     */
    private var maxToYear: Int = 0 // 最大to日期——年份
    private var maxToMonth: Int = 0 // 最大to日期——月份
    private var maxToDay: Int = 0 // 最大to日期——天数
}
