/*
 * Fills the three dependency fields of a RecordingFragment by plain field assignment.
 * injectMembers takes one value from each provider stored at construction and passes it to the
 * matching static setter, in the order validator, preference, toast. Each static setter writes one
 * field and can also be called on its own.
 */
package com.ui.app.ui.setting.general.recording;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingFragment_MembersInjector implements MembersInjector<RecordingFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AppToast> appToastProvider;

  /**
   * Providers are kept instead of values, so every injectMembers call asks them again; whether
   * that gives the same object each time depends on how the providers are bound.
   */
  public RecordingFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<AppToast> appToastProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(RecordingFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectUniFiScopesValidator(RecordingFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppPreference(RecordingFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectAppToast(RecordingFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
