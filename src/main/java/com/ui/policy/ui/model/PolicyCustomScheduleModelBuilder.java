/*
 * Declares the chainable setters for a custom schedule item model: schedule details, a callback, a
 * colour type, an edit flag and a tip text. Each returns the builder, so the calls can be chained.
 */
package com.ui.policy.ui.model;

import com.privovio.baseservice.policy.CustomScheduleCallback;
import com.privovio.data.models.permission.CustomScheduleDetailParam;

public interface PolicyCustomScheduleModelBuilder {

  PolicyCustomScheduleModelBuilder
  id(CharSequence id);

  PolicyCustomScheduleModelBuilder
  customScheduleDetailParam(CustomScheduleDetailParam customScheduleDetailParam);

  PolicyCustomScheduleModelBuilder
  customScheduleCallback(CustomScheduleCallback customScheduleCallback);

  /**
   * colorType is a boxed Integer, so null can be passed here.
   */
  PolicyCustomScheduleModelBuilder colorType(Integer colorType);

  PolicyCustomScheduleModelBuilder canEdit(boolean canEdit);

  PolicyCustomScheduleModelBuilder scheduleTip(String scheduleTip);
}
