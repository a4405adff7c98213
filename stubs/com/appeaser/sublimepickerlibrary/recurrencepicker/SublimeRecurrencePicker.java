// Stand-in for com.appeaser.sublimepickerlibrary (not served by Maven Central): the repeat options
// a picked date can carry. The program only receives them.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {

    public enum RecurrenceOption { DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY, CUSTOM }

    private SublimeRecurrencePicker() {
    }
}
