/*
 * Injects a GuideStandardDialogFragment with the scopes validator and the app preference store.
 * injectMembers takes one value from each provider and assigns it through the static setters,
 * validator first, then preferences.
 */
package com.ui.app.ui.main.identity.guide;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GuideStandardDialogFragment_MembersInjector implements MembersInjector<GuideStandardDialogFragment> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public GuideStandardDialogFragment_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppPreference> appPreferenceProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  /**
   * The setters write the fields directly, so the fragment must declare them non-private. Both
   * fields are set by the time this method returns, so the fragment can read them once injection
   * has run.
   */
  @Override
  public void injectMembers(GuideStandardDialogFragment instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectUniFiScopesValidator(GuideStandardDialogFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppPreference(GuideStandardDialogFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
