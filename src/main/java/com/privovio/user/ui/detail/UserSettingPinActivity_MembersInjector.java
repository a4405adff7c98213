/*
 * Sets the scope-validator and PIN input helper fields of a UserSettingPinActivity. The two
 * providers are stored at construction. injectMembers gets one value from each and assigns it
 * through the static setters, which write the activity's fields directly.
 */
package com.privovio.user.ui.detail;

import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.utils.PinInputHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserSettingPinActivity_MembersInjector implements MembersInjector<UserSettingPinActivity> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<PinInputHelper> pinInputHelperProvider;

  /**
   * No provider is called here. Values are resolved only when injectMembers runs.
   */
  public UserSettingPinActivity_MembersInjector(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<PinInputHelper> pinInputHelperProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.pinInputHelperProvider = pinInputHelperProvider;
  }

  public static MembersInjector<UserSettingPinActivity> create(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<PinInputHelper> pinInputHelperProvider) {
    return new UserSettingPinActivity_MembersInjector(uniFiScopesValidatorProvider, pinInputHelperProvider);
  }

  public static void injectUniFiScopesValidator(UserSettingPinActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectPinInputHelper(UserSettingPinActivity instance,
      PinInputHelper pinInputHelper) {
    instance.pinInputHelper = pinInputHelper;
  }

  /**
   * The validator is assigned before the PIN helper. Each call asks the providers again, so
   * whether activities share instances depends on the binding scope.
   */
  @Override
  public void injectMembers(UserSettingPinActivity instance) {
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectPinInputHelper(instance, pinInputHelperProvider.get());
  }
}
