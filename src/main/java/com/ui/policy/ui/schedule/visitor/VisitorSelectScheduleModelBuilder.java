/*
 * Declares the chained setters for a visitor schedule selection list item. Every method returns
 * the builder, so calls can be chained. The setters cover the schedule detail, two callbacks, two
 * flags, start and end date text, a color type, and click handlers for the two date fields.
 */
package com.ui.policy.ui.schedule.visitor;

import com.privovio.data.models.permission.CustomScheduleDetailParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface VisitorSelectScheduleModelBuilder {
  /**
   * id_3 takes a CharSequence identifier. In the implementing class it forwards to id_4.
   */
  VisitorSelectScheduleModelBuilder id_3(CharSequence id);

  VisitorSelectScheduleModelBuilder customScheduleDetailParam(CustomScheduleDetailParam customScheduleDetailParam);

  VisitorSelectScheduleModelBuilder callback(VisitorSelectScheduleModel.Callback callback);

  VisitorSelectScheduleModelBuilder scheduleIsPredefined(boolean scheduleIsPredefined);

  VisitorSelectScheduleModelBuilder usePreScheduleSwitchCanEdit(boolean usePreScheduleSwitchCanEdit);

  VisitorSelectScheduleModelBuilder startDateValue(String startDateValue);

  VisitorSelectScheduleModelBuilder endDateValue(String endDateValue);

  VisitorSelectScheduleModelBuilder colorType(Integer colorType);

  /**
   * The two date handlers take no arguments and return Unit, so they only signal that a date field
   * was clicked.
   */
  VisitorSelectScheduleModelBuilder startDateOnClicked(Function0<Unit> startDateOnClicked);

  VisitorSelectScheduleModelBuilder endDateOnClicked(Function0<Unit> endDateOnClicked);

  VisitorSelectScheduleModelBuilder customScheduleCallback(VisitorSelectScheduleModel.CustomScheduleCallback customScheduleCallback);
}
