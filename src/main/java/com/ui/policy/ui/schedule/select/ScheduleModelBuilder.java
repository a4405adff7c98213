/*
 * Defines fluent setters for a schedule row model; each one returns the builder so calls can be
 * chained.
 */
package com.ui.policy.ui.schedule.select;

public interface ScheduleModelBuilder {

  /**
   * ScheduleModel_ implements this by forwarding to id_4, which sets the model id from the key.
   */
  ScheduleModelBuilder id_3(CharSequence key);

  ScheduleModelBuilder name(String name);

  ScheduleModelBuilder iconRes(int iconRes);

  ScheduleModelBuilder checked(boolean checked);

  ScheduleModelBuilder checkedChangeListener(
      ScheduleModel.OnCheckedChangeListener checkedChangeListener);
}
