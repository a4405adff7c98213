/*
 * Sets three fields of a FaceUnlockFragment from Dagger providers: the scopes validator, the app
 * preference and the toast helper. injectMembers fetches from the providers in that order and
 * passes each value to its own static setter, which just assigns the field.
 */
package com.ui.app.ui.setting.general.face;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FaceUnlockFragment_MembersInjector implements MembersInjector<FaceUnlockFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AppToast> appToastProvider;

  public FaceUnlockFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppPreference> appPreferenceProvider, Provider<AppToast> appToastProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.appToastProvider = appToastProvider;
  }

  /**
   * Order matters on failure. If the preference provider throws, the validator is already set and
   * the toast field is left unchanged.
   */
  @Override
  public void injectMembers(FaceUnlockFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }


  public static void injectUniFiScopesValidator(FaceUnlockFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }


  /**
   * Can be called without this injector to set the field to any value, replacing the stored one.
   */
  public static void injectAppPreference(FaceUnlockFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }


  public static void injectAppToast(FaceUnlockFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
