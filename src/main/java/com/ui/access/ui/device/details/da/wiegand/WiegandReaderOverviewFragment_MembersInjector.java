/*
 * Fills WiegandReaderOverviewFragment's appPreference field from a provider. create stores the
 * provider, and injectMembers reads it and passes the value to the static setter.
 */
package com.ui.access.ui.device.details.da.wiegand;

import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WiegandReaderOverviewFragment_MembersInjector implements MembersInjector<WiegandReaderOverviewFragment> {
  private final Provider<AppPreference> appPreferenceProvider;

  private WiegandReaderOverviewFragment_MembersInjector(
      Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<WiegandReaderOverviewFragment> create(
      Provider<AppPreference> appPreferenceProvider) {
    return new WiegandReaderOverviewFragment_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(WiegandReaderOverviewFragment instance) {
    // The provider is queried each time injectMembers runs, so every injected fragment gets
    // whatever the provider returns at that moment.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(WiegandReaderOverviewFragment instance,
      AppPreference appPreference) {
    // Direct field assignment needs the field to be visible from this class.
    instance.appPreference = appPreference;
  }
}
