/*
 * A daily time window kept in two forms: the "HH:mm:ss" strings start_time and end_time, which are
 * the only state written to a Parcel, and transient hour and minute fields derived from them.
 * init() fills the numeric fields from the strings. The setters go the other way and rewrite both
 * forms together. getStartTime and getEndTime give minutes since midnight for the Draggable
 * contract, while the millis getters map the strings onto today's date. A freshly unparceled
 * instance reads 0 from the minute-based getters until init() has run.
 */
package com.privovio.data.models.permission;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.privovio.data.models.Draggable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DaySchedule implements Parcelable, Cloneable, Draggable {

    public String start_time;

    public String end_time;

    public transient long startTimeMills;
    public transient long endTimeMills;

    /**
     * One static formatter is shared by every instance for both parsing and formatting, in 24-hour
     * form with seconds.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

    /**
     * The initializer runs while id is still 0, so getId() stores this object's hashCode() as its
     * id.
     */
    public transient int id = getId();
    public transient int startHour;
    public transient int startMinute;
    public transient int startSecond;
    public transient int endHour;
    public transient int endMinute;
    public transient int endSecond;

    public DaySchedule() {

    }

    /**
     * Reads the two strings in the same order writeToParcel writes them; every transient field
     * stays 0 here.
     */
    protected DaySchedule(Parcel in) {
        start_time = in.readString();
        end_time = in.readString();
    }

    public static final Creator<DaySchedule> CREATOR = new Creator<DaySchedule>() {
        @Override
        public DaySchedule createFromParcel(Parcel in) {
            return new DaySchedule(in);
        }

        @Override
        public DaySchedule[] newArray(int size) {
            return new DaySchedule[size];
        }
    };

    /**
     * Only hour and minute are taken from each string, so startSecond and endSecond are left
     * untouched. If the end string fails to parse, the start fields have already been updated and
     * the end fields keep their old values.
     */
    public void init() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(start_time));
            startHour = calendar.get(Calendar.HOUR_OF_DAY);
            startMinute = calendar.get(Calendar.MINUTE);

            calendar.setTime(format.parse(end_time));
            endHour = calendar.get(Calendar.HOUR_OF_DAY);
            endMinute = calendar.get(Calendar.MINUTE);
        } catch (ArrayIndexOutOfBoundsException | ParseException e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        if (id == 0) {
            id = hashCode();
        }
        return id;
    }

    /**
     * True when either string is null or "", which is the state a no-argument instance starts in.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start_time);
        dest.writeString(end_time);
    }

    /**
     * 23:59 stands for "until midnight"; setEndTime turns 24:00 into this value.
     */
    public boolean isEndOfDay() {
        return endHour == 23 && endMinute == 59;
    }

    /**
     * Seconds are forced to 0, so (9, 30) stores "09:30:00".
     */
    public void setStartTime(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.HOUR_OF_DAY, startHour);
        ca.set(Calendar.MINUTE, startMinute);
        ca.set(Calendar.SECOND, 0);
        start_time = format.format(ca.getTime());
    }

    /**
     * An end of 24:00 is clamped to 23:59, and seconds are always written as 59, so (24, 0) stores
     * "23:59:59". The end time therefore covers its whole final minute.
     */
    public void setEndTime(int hour, int minute) {
        Log.d("DaySchedule", "setEndTime " + hour + " , " + minute);
        endHour = hour;
        endMinute = minute;
        if (endHour == 24 && endMinute == 0) {
            endHour = 23;
            endMinute = 59;
        }
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.HOUR_OF_DAY, endHour);
        ca.set(Calendar.MINUTE, endMinute);
        ca.set(Calendar.SECOND, 59);
        end_time = format.format(ca.getTime());
    }

    /**
     * Rebuilds both strings from the cached hour and minute fields, so start seconds become 00 and
     * end seconds become 59.
     */
    public void refresh() {
        setStartTime(startHour, startMinute);
        setEndTime(endHour, endMinute);
    }

    @Override
    public int getStartTime() {
        return startHour * 60 + startMinute;
    }

    /**
     * Splits minutes back into hour and minute, for example 570 gives 9 and 30, and then rewrites
     * the string.
     */
    public void setStartTime(int startTime) {
        startHour = startTime / 60;
        startMinute = startTime - startHour * 60;
        setStartTime(startHour, startMinute);
    }

    @Override
    public int getEndTime() {
        return endHour * 60 + endMinute;
    }

    /**
     * 1440 splits into 24 and 0, which the two-argument setter clamps to "23:59:59".
     */
    public void setEndTime(int endTime) {
        Log.d("DaySchedule", "setEndTime " + endTime);
        endHour = endTime / 60;
        endMinute = endTime - endHour * 60;
        setEndTime(endHour, endMinute);
    }

    /**
     * Reads the hour and minute from start_time rather than from the cached fields, then places
     * them on the current date with zero seconds. The local variables shadow the fields, so the
     * fields are not changed. Returns 0 if parsing fails.
     */
    public long getStartTimeMillis() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(start_time));

            int startHour = calendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = calendar.get(Calendar.MINUTE);

            Calendar result = Calendar.getInstance();
            result.set(Calendar.HOUR_OF_DAY, startHour);
            result.set(Calendar.MINUTE, startMinute);
            result.set(Calendar.SECOND, 0);
            result.set(Calendar.MILLISECOND, 0);
            return result.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as the start case, but seconds are set to 59 so that the end instant is inclusive.
     */
    public long getEndTimeMillis() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(end_time));

            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);

            Calendar result = Calendar.getInstance();
            result.set(Calendar.HOUR_OF_DAY, endHour);
            result.set(Calendar.MINUTE, endMinute);
            result.set(Calendar.SECOND, 59);
            result.set(Calendar.MILLISECOND, 0);
            return result.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Length in minutes from the cached fields; 00:00 to 23:59 gives 1439.
     */
    public int getDuration() {
        return getEndTime() - getStartTime();
    }

    @Override
    public String toString() {
        return "DaySchedule{" +
                "start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", startTimeMills=" + startTimeMills +
                ", endTimeMills=" + endTimeMills +
                ", id=" + id +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", startSecond=" + startSecond +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", endSecond=" + endSecond +
                '}';
    }
}
