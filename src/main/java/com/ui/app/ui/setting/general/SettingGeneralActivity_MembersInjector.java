/*
 * Assigns the toast helper and scopes validator fields of a SettingGeneralActivity from two Dagger
 * providers. injectMembers fetches a value from each provider, toast first, and hands it to the
 * static setter for that field. The setters can also be called on their own with values obtained
 * elsewhere.
 */
package com.ui.app.ui.setting.general;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingGeneralActivity_MembersInjector
    implements MembersInjector<SettingGeneralActivity> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  public SettingGeneralActivity_MembersInjector(Provider<AppToast> appToastProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.appToastProvider = appToastProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public void injectMembers(SettingGeneralActivity instance) {
    injectAppToast(instance, appToastProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
  }


  /**
   * Overwrites the field unconditionally, so a second injection replaces the earlier value.
   */
  public static void injectAppToast(SettingGeneralActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectUniFiScopesValidator(SettingGeneralActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
