/*
 * Sets the toast helper and preference fields of an InviteStandardDialogFragment from two stored
 * providers, reading each once per injectMembers call. The static setters let callers assign ready
 * values without going through the providers.
 */
package com.privovio.user.ui.detail.invite;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InviteStandardDialogFragment_MembersInjector implements MembersInjector<InviteStandardDialogFragment> {
  private final Provider<AppToast> appToastProvider;
  private final Provider<AppPreference> appPreferenceProvider;

  public InviteStandardDialogFragment_MembersInjector(Provider<AppToast> appToastProvider, Provider<AppPreference> appPreferenceProvider) {
    this.appToastProvider = appToastProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(InviteStandardDialogFragment instance) {
    // The toast helper is assigned before the preference store; each get() runs at injection time.
    injectAppToast(instance, appToastProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppToast(InviteStandardDialogFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(InviteStandardDialogFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
