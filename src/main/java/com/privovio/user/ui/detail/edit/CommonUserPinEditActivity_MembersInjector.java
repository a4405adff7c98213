/*
 * Fills two fields of a CommonUserPinEditActivity with values from Dagger providers: a scope
 * validator and a console settings preference. injectMembers fetches both values and assigns them
 * through static helpers, which can also be called on their own with ready values. The type
 * parameters only mirror the activity's, so one injector class serves any actor and view model
 * pairing.
 */
package com.privovio.user.ui.detail.edit;

import android.os.Parcelable;

import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.ui.edit.CommonEditViewModel;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommonUserPinEditActivity_MembersInjector<ACTOR extends Parcelable, V extends CommonEditViewModel> implements MembersInjector<CommonUserPinEditActivity<ACTOR, V>> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider;

  public CommonUserPinEditActivity_MembersInjector(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.consoleSettingsPreferenceProvider = consoleSettingsPreferenceProvider;
  }

  @Override
  public void injectMembers(CommonUserPinEditActivity<ACTOR, V> instance) {
    // Validator first, then preference; each provider's get runs once per injection.
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectConsoleSettingsPreference(instance, consoleSettingsPreferenceProvider.get());
  }

  public static <ACTOR extends Parcelable, V extends CommonEditViewModel> void injectUniFiScopesValidator(
      CommonUserPinEditActivity<ACTOR, V> instance, UniFiScopesValidator uniFiScopesValidator) {
    // A direct field write, so the field must be accessible from this package for the code to
    // compile.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static <ACTOR extends Parcelable, V extends CommonEditViewModel> void injectConsoleSettingsPreference(
      CommonUserPinEditActivity<ACTOR, V> instance,
      ConsoleSettingsPreference consoleSettingsPreference) {
    instance.consoleSettingsPreference = consoleSettingsPreference;
  }
}
