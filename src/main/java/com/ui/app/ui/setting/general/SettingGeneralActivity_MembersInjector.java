package com.ui.app.ui.setting.general;

import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Both setters write fields directly. Those fields therefore cannot be private.
 */
public final class SettingGeneralActivity_MembersInjector
    implements MembersInjector<SettingGeneralActivity> {

  public static void injectAppToast(SettingGeneralActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectUniFiScopesValidator(SettingGeneralActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }
}
