// Stand-in for com.appeaser.sublimepickerlibrary (not served by Maven Central): the options of a
// date/time picker: which pickers it offers, which one it opens with, the selectable date range
// and the preselected date and time. Passed to the picker as a Parcelable.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class SublimeOptions implements Parcelable {

    public enum Picker { DATE_PICKER, TIME_PICKER, REPEAT_OPTION_PICKER, INVALID }

    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;
    public static final int ACTIVATE_RECURRENCE_PICKER = 0x04;

    private int displayOptions = ACTIVATE_DATE_PICKER | ACTIVATE_TIME_PICKER;
    private Picker pickerToShow = Picker.DATE_PICKER;
    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MIN_VALUE;
    private long dateMillis = -1;
    private int hourOfDay = -1;
    private int minute = -1;
    private boolean is24HourView = false;

    public SublimeOptions() {
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        this.pickerToShow = picker;
        return this;
    }

    /**
     * The first and last selectable dates in epoch millis; Long.MIN_VALUE (or a negative start)
     * leaves that end open.
     */
    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public SublimeOptions setDateParams(Calendar calendar) {
        this.dateMillis = calendar.getTimeInMillis();
        return this;
    }

    public SublimeOptions setTimeParams(int hourOfDay, int minute, boolean is24HourView) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
        return this;
    }

    public boolean isDatePickerActive() {
        return (displayOptions & ACTIVATE_DATE_PICKER) != 0;
    }

    public boolean isTimePickerActive() {
        return (displayOptions & ACTIVATE_TIME_PICKER) != 0;
    }

    public Picker getPickerToShow() {
        return pickerToShow;
    }

    public long getMinDate() {
        return minDate;
    }

    public long getMaxDate() {
        return maxDate;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMinute() {
        return minute;
    }

    public boolean is24HourView() {
        return is24HourView;
    }

    protected SublimeOptions(Parcel in) {
        displayOptions = in.readInt();
        pickerToShow = Picker.valueOf(in.readString());
        minDate = in.readLong();
        maxDate = in.readLong();
        dateMillis = in.readLong();
        hourOfDay = in.readInt();
        minute = in.readInt();
        is24HourView = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(displayOptions);
        dest.writeString(pickerToShow.name());
        dest.writeLong(minDate);
        dest.writeLong(maxDate);
        dest.writeLong(dateMillis);
        dest.writeInt(hourOfDay);
        dest.writeInt(minute);
        dest.writeByte((byte) (is24HourView ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
