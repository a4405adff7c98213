/*
 * Declares the chained setters that configure a day-schedule time row before it is added to an
 * Epoxy controller; each call returns the builder so settings can be chained.
 */
package com.privovio.user.ui.visitor.model;

import com.privovio.data.models.permission.DaySchedule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link com.privovio.user.ui.visitor.model.DayScheduleTimeItemModel_} instances.
 */
public interface DayScheduleTimeItemModelBuilder {
    /**
     * Sets the model's identity from a key; the implementation forwards to id_4, which calls the
     * base id(CharSequence).
     */
    DayScheduleTimeItemModelBuilder id_3(CharSequence key);


    DayScheduleTimeItemModelBuilder showDivider(boolean showDivider);

    DayScheduleTimeItemModelBuilder title(String title);

    DayScheduleTimeItemModelBuilder startTime(boolean startTime);

    DayScheduleTimeItemModelBuilder daySchedule(DaySchedule daySchedule);

    DayScheduleTimeItemModelBuilder editEnable(boolean editEnable);

    DayScheduleTimeItemModelBuilder timeOnClicked(Function0<Unit> timeOnClicked);

    DayScheduleTimeItemModelBuilder layoutBg(Integer layoutBg);
}
