/*
 * Builds SelectFloorViewModel instances from a caller-supplied view state plus a location
 * preference and a location repository taken from providers. The private constructor is reached
 * only through create, which stores both providers. get resolves them on each call, preference
 * first, and forwards everything to newInstance, which calls the constructor.
 */
package com.ui.location.ui.select;

import com.ui.location.api.LocationRepository;
import com.privovio.basebusiness.preference.LocationPreference;

import dagger.internal.Provider;

public final class SelectFloorViewModel_Factory {
  private final Provider<LocationPreference> locationPreferenceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private SelectFloorViewModel_Factory(Provider<LocationPreference> locationPreferenceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public SelectFloorViewModel get(SelectFloorViewState state) {
    // Neither dependency is cached; each get asks both providers again.
    return newInstance(state, locationPreferenceProvider.get(), locationRepositoryProvider.get());
  }

  public static SelectFloorViewModel_Factory create(
      Provider<LocationPreference> locationPreferenceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SelectFloorViewModel_Factory(locationPreferenceProvider, locationRepositoryProvider);
  }

  /**
   * Builds a view model from plain values without any providers.
   */
  public static SelectFloorViewModel newInstance(SelectFloorViewState state,
      LocationPreference locationPreference, LocationRepository locationRepository) {
    return new SelectFloorViewModel(state, locationPreference, locationRepository);
  }
}
