package com.privovio.doorgroup.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.LocationPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DoorGroupRepository for DaggerDoorGroupComponent: Gson through the constructor, then the
 * two injected preference fields.
 */
public final class DoorGroupRepository_Factory implements Factory<DoorGroupRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private DoorGroupRepository_Factory(Provider<Gson> gsonProvider,
      Provider<LocationPreference> locationPreferenceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.gsonProvider = gsonProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public DoorGroupRepository get() {
    DoorGroupRepository instance = newInstance(gsonProvider.get());
    DoorGroupRepository_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    DoorGroupRepository_MembersInjector.injectLocationPreference(instance, locationPreferenceProvider.get());
    return instance;
  }

  public static DoorGroupRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<LocationPreference> locationPreferenceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new DoorGroupRepository_Factory(gsonProvider, locationPreferenceProvider, appPreferenceProvider);
  }

  public static DoorGroupRepository newInstance(Gson gson) {
    return new DoorGroupRepository(gson);
  }
}
