/*
 * Turns x-axis values of a log chart into time labels taken from the log entries. The value is
 * rounded to an index into the list, and that entry's key is formatted through TimeZoneHelper. The
 * format starts as hour-only for time index 0 and as a day format otherwise. setIsCustomTime can
 * swap the format by checking whether the first and last entries share a date. Label state carries
 * across calls and resets whenever the axis value goes down.
 */
package com.ui.systemlog.ui.logs.chart;

import android.content.Context;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.privovio.basebusiness.utils.DateFormatHelper;
import com.privovio.basebusiness.utils.TimeZoneHelper;
import com.privovio.data.models.log.LogEntryData;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DefaultXAxisValueFormatter extends ValueFormatter {


    /**
     * Calls in the current pass; odd counts get a label, even counts an empty string.
     */
    private int mIndex = 0;

    /**
     * Labels already returned in this pass, used to blank repeats.
     */
    private List<String> values = new ArrayList<>();
    private Context mContext;
    private List<LogEntryData> logs;
    private DateFormat format;
    /**
     * List size taken at construction and used to clamp indexes.
     */
    private int size;
    /**
     * Starts at the largest float so the first call always opens a new pass.
     */
    private float lastValue = Float.MAX_VALUE;

    public DefaultXAxisValueFormatter(Context context, int mTimeIndex, @NotNull List<LogEntryData> logs) {
        this.logs = logs;
        mContext = context;
        if (mTimeIndex == 0) {
            format = DateFormatHelper.getTimeFormatWithoutMinute(context);

        } else {
            format = DateFormatHelper.INSTANCE.getFRIENDLY_TIME_DAY_FORMAT().invoke(mContext);
        }
        size = logs.size();
    }

    public void setIsCustomTime(boolean customTime) {
        if (customTime) {
            if (logs == null || logs.isEmpty()) {
                return;
            }
            // Keys are read as epoch milliseconds; a shared date picks the hour format, otherwise
            // the day format.
            if (TimeZoneHelper.isSameDate(new Date(logs.get(logs.size() - 1).key), new Date(logs.get(0).key))) {

                format = DateFormatHelper.getTimeFormatWithoutMinute(mContext);
            } else {

                format = DateFormatHelper.INSTANCE.getFRIENDLY_TIME_DAY_FORMAT().invoke(mContext);
            }
        }
    }

    @Override
    public String getFormattedValue(float value) {

        // A smaller value than the last one means a new pass over the axis: reset
        if (lastValue > value) {
            values.clear();

            mIndex = 0;
        }
        lastValue = value;
        mIndex++;
        if (mIndex % 2 == 0) {
            return "";
        }
        if (logs != null && !logs.isEmpty()) {
            int index = Math.round(value);
            // Example: with size 5, value 7.4 rounds to 7 and is clamped to 4; value -0.3 rounds
            // to 0 and takes the value < 0 branch, giving 0.
            if (index > (size - 1)) {
                index = size - 1;
            } else if (value < 0) {
                index = 0;
            } else {
                index = Math.round(value);
            }
            String text = TimeZoneHelper.getTimeWithTimeZone(logs.get(index).key, format);
            // Axis values that map to the same text show it only once per pass.
            if (values.contains(text)) {
                return "";
            }
            values.add(text);
            return text;
        }
        return "";
    }
}
