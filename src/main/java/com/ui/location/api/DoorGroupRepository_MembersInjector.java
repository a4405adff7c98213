/*
 * Writes the two preference fields of a DoorGroupRepository that already exists. injectMembers
 * fetches one value from each provider and hands it to the static setters, which
 * DoorGroupRepository_Factory also calls directly after construction. The setters assign the
 * fields directly, so those fields must stay non-private and non-final in DoorGroupRepository.
 */
package com.ui.location.api;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.LocationPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DoorGroupRepository_MembersInjector implements MembersInjector<DoorGroupRepository> {
  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public DoorGroupRepository_MembersInjector(
      Provider<LocationPreference> locationPreferenceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public void injectMembers(DoorGroupRepository instance) {
    // Location preference is set before app preference; every call fetches fresh values from both
    // providers and overwrites what the fields held.
    injectLocationPreference(instance, locationPreferenceProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectLocationPreference(DoorGroupRepository instance,
      LocationPreference locationPreference) {
    instance.locationPreference = locationPreference;
  }

  public static void injectAppPreference(DoorGroupRepository instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
