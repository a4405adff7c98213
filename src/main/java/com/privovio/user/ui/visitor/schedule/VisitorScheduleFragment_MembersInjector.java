package com.privovio.user.ui.visitor.schedule;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class VisitorScheduleFragment_MembersInjector implements MembersInjector<VisitorScheduleFragment> {
  public static void injectUniFiScopesValidator(VisitorScheduleFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // Direct field write; uniFiScopesValidator must remain non-private and accessible from this
    // package.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
