/*
 * Declares the chainable setters of a policy schedule picker model. Each returns the builder,
 * covering several boolean flags, a CustomScheduleDetailParam, two callbacks of nested
 * PolicySelectScheduleModel types, an Integer colour type, a tip string and an id.
 */
package com.ui.policy.ui.policy.model;

import com.privovio.data.models.permission.CustomScheduleDetailParam;

public interface PolicySelectScheduleModelBuilder {
  PolicySelectScheduleModelBuilder canEdit(boolean canEdit);

  PolicySelectScheduleModelBuilder hideTab(boolean hideTab);

  PolicySelectScheduleModelBuilder showSaveAsPredefinedSchedule(
      boolean showSaveAsPredefinedSchedule);

  PolicySelectScheduleModelBuilder customScheduleDetailParam(
      CustomScheduleDetailParam customScheduleDetailParam);

  PolicySelectScheduleModelBuilder scheduleAlways(boolean scheduleAlways);

  PolicySelectScheduleModelBuilder usePreScheduleSwitchCanEdit(boolean usePreScheduleSwitchCanEdit);

  PolicySelectScheduleModelBuilder scheduleIsPredefined(boolean scheduleIsPredefined);

  PolicySelectScheduleModelBuilder colorType(Integer p);

  /**
   * callback and customScheduleCallback take different nested interfaces of
   * PolicySelectScheduleModel, so a handler written for one cannot be passed to the other.
   */
  PolicySelectScheduleModelBuilder callback(PolicySelectScheduleModel.Callback p);

  PolicySelectScheduleModelBuilder customScheduleCallback(PolicySelectScheduleModel.CustomScheduleCallback callback);

  PolicySelectScheduleModelBuilder showCustomScheduleLayout(boolean showCustomScheduleLayout);

  PolicySelectScheduleModelBuilder scheduleTip(String scheduleTip);

  PolicySelectScheduleModelBuilder id_3(CharSequence id);
}
