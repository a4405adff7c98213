// Stand-in for com.appeaser.sublimepickerlibrary (not served by Maven Central): the date (or date
// range) picked; a single date has the same first and second date.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {

    private final Calendar firstDate;
    private final Calendar secondDate;

    public SelectedDate(Calendar date) {
        this(date, date);
    }

    public SelectedDate(Calendar firstDate, Calendar secondDate) {
        this.firstDate = firstDate;
        this.secondDate = secondDate;
    }

    public Calendar getFirstDate() {
        return firstDate;
    }

    public Calendar getSecondDate() {
        return secondDate;
    }
}
