/*
 * Builds DoorGroupRepository objects in two steps: the Gson dependency goes into the constructor
 * through newInstance, then the location and app preference objects are written into fields
 * through DoorGroupRepository_MembersInjector. Each call to get() asks all three stored providers
 * for a value, so whether repositories share those objects is decided by the providers handed to
 * create().
 */
package com.ui.location.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.LocationPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DoorGroupRepository_Factory implements Factory<DoorGroupRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private DoorGroupRepository_Factory(Provider<Gson> gsonProvider,
      Provider<LocationPreference> locationPreferenceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.gsonProvider = gsonProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public DoorGroupRepository get() {
    // Construction happens before field injection, so both preference fields are still unset while
    // the DoorGroupRepository constructor runs.
    DoorGroupRepository instance = newInstance(gsonProvider.get());
    DoorGroupRepository_MembersInjector.injectLocationPreference(instance, locationPreferenceProvider.get());
    DoorGroupRepository_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    return instance;
  }

  public static DoorGroupRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<LocationPreference> locationPreferenceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new DoorGroupRepository_Factory(gsonProvider, locationPreferenceProvider, appPreferenceProvider);
  }

  /**
   * Returns an object with only its constructor dependency; a caller using this directly must set
   * both preference fields itself.
   */
  public static DoorGroupRepository newInstance(Gson gson) {
    return new DoorGroupRepository(gson);
  }
}
