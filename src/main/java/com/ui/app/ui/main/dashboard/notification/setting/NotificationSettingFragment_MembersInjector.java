package com.ui.app.ui.main.dashboard.notification.setting;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

public final class NotificationSettingFragment_MembersInjector implements MembersInjector<NotificationSettingFragment> {
  @Override
  public void injectMembers(NotificationSettingFragment instance) {
    // Takes a fresh value from UniFiScopesValidator_Factory.newInstance on each call, so nothing
    // here shares it between fragments.
    injectUniFiScopesValidator(instance, com.privovio.basebusiness.utils.UniFiScopesValidator_Factory.newInstance());
  }

  public static void injectUniFiScopesValidator(NotificationSettingFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
