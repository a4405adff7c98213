package com.ui.policy.ui.schedule.visitor;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class VisitorScheduleFragment_MembersInjector implements MembersInjector<VisitorScheduleFragment> {
  /**
   * Writes the field directly, so uniFiScopesValidator must stay non-private and non-final.
   */
  public static void injectUniFiScopesValidator(VisitorScheduleFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
