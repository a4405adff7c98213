/*
 * Populates three fields of UserTouchPassInviteDialogFragment: the preferences store, the scopes
 * validator and the toast helper. injectMembers asks each provider once and passes the value to
 * the matching static setter; the setters are public and can also be called on their own to set a
 * single field.
 */
package com.privovio.user.ui.detail.applePass.invite;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserTouchPassInviteDialogFragment_MembersInjector implements MembersInjector<UserTouchPassInviteDialogFragment> {
  /**
   * Kept as providers rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<AppPreference> appPreferenceProvider;
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;
  private final Provider<AppToast> appToastProvider;

  public UserTouchPassInviteDialogFragment_MembersInjector(Provider<AppPreference> appPreferenceProvider, Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<AppToast> appToastProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(UserTouchPassInviteDialogFragment instance) {
    // Assignments happen in a fixed order, preferences, then validator, then toast; if a provider
    // throws, fields already set keep their new values and the later ones stay unchanged.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectAppPreference(UserTouchPassInviteDialogFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUniFiScopesValidator(UserTouchPassInviteDialogFragment instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectAppToast(UserTouchPassInviteDialogFragment instance,
      AppToast appToast) {
    instance.appToast = appToast;
  }
}
