/*
 * Fills the appPreference field of a PairedDeviceTabFragment from a provider; injectMembers is the
 * per-instance entry point and injectAppPreference the static one.
 */
package com.ui.access.ui.pair;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairedDeviceTabFragment_MembersInjector implements MembersInjector<PairedDeviceTabFragment> {
  @Override
  public void injectMembers(PairedDeviceTabFragment instance) {
    // The provider is queried on every injection, so whether fragments share one AppPreference
    // depends on the provider's scope.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(PairedDeviceTabFragment instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  private final Provider<AppPreference> appPreferenceProvider;

  public PairedDeviceTabFragment_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }
}
