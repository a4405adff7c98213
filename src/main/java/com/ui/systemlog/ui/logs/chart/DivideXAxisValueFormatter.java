/*
 * Formats x-axis values as dates by handing the float to DateFormat, which reads a Number as epoch
 * milliseconds. Index 0 picks the app's time format and any other index a month/day pattern, each
 * passed through TimeZoneHelper.getAccessTimeZoneFormat.
 */
package com.ui.systemlog.ui.logs.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.utils.DateFormatHelper;
import com.privovio.basebusiness.utils.TimeZoneHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DivideXAxisValueFormatter extends ValueFormatter {
    private DateFormat format;

    public DivideXAxisValueFormatter(int mIndex) {
        if (mIndex == 0) {
            format = TimeZoneHelper.getAccessTimeZoneFormat(DateFormatHelper.getTimeFormat(App.getContext()));
        } else {
            format = TimeZoneHelper.getAccessTimeZoneFormat(new SimpleDateFormat("MM/dd", Locale.US));

        }
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
