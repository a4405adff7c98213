/*
 * Declares the chainable setters for a holiday list item model: its holiday data, an edit flag and
 * two click callbacks. Each setter returns the builder, so a whole item can be set up in one
 * expression.
 */
package com.ui.policy.ui.holidaygroup.detail;

import com.privovio.data.models.permission.Holiday;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface HolidayModelBuilder {

    HolidayModelBuilder
    id(CharSequence id);

    HolidayModelBuilder
    holiday(Holiday holiday);

    HolidayModelBuilder editAble(boolean editAble);

    HolidayModelBuilder removeListener(Function0<Unit> removeListener);

    HolidayModelBuilder editListener(Function0<Unit> editListener);
}
