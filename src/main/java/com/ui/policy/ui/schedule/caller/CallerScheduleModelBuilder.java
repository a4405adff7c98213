/*
 * Declares the chained setters a controller uses to configure a CallerScheduleModel_; each one
 * returns the builder, so calls can be strung together.
 */
package com.ui.policy.ui.schedule.caller;

import com.privovio.data.models.permission.CustomScheduleDetailParam;

/**
 * A builder interface to generate {@link CallerScheduleModel_} instances.
 */
public interface CallerScheduleModelBuilder {

  /**
   * The id is taken as a CharSequence; no setter here covers hideTab or showCustomScheduleLayout,
   * though both still count in the model's equals.
   */
  CallerScheduleModelBuilder id_3(CharSequence id);

  CallerScheduleModelBuilder scheduleAlways(boolean scheduleAlways);

  CallerScheduleModelBuilder customScheduleDetailParam(
      CustomScheduleDetailParam customScheduleDetailParam);

  CallerScheduleModelBuilder callback(CallerScheduleModel.Callback callback);

  CallerScheduleModelBuilder canEdit(boolean canEdit);

  CallerScheduleModelBuilder scheduleIsPredefined(boolean scheduleIsPredefined);

  CallerScheduleModelBuilder usePreScheduleSwitchCanEdit(boolean usePreScheduleSwitchCanEdit);

  /**
   * A nullable Integer, where null is a value of its own in the model's equality.
   */
  CallerScheduleModelBuilder colorType(Integer colorType);

  CallerScheduleModelBuilder scheduleTip(String scheduleTip);

  CallerScheduleModelBuilder customScheduleCallback(
      CallerScheduleModel.CustomScheduleCallback customScheduleCallback);
}
