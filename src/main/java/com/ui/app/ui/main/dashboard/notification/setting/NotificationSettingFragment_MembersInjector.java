/*
 * Injects a UniFiScopesValidator into a NotificationSettingFragment. injectMembers reads one value
 * from the provider, and the static injectUniFiScopesValidator writes it straight into the
 * fragment's field, so that field must be reachable from this package.
 */
package com.ui.app.ui.main.dashboard.notification.setting;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationSettingFragment_MembersInjector implements MembersInjector<NotificationSettingFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public NotificationSettingFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(NotificationSettingFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }

  /**
   * There is no null check: whatever the provider returns, null included, is stored.
   */
  public static void injectUniFiScopesValidator(NotificationSettingFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
