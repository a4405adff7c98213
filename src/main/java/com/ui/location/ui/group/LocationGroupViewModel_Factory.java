/*
 * Builds LocationGroupViewModel instances from a view state supplied by the caller, together with
 * a context and two repositories taken from Dagger providers. The constructor is private, so
 * instances come only from create, which stores the three providers. get resolves each provider at
 * call time, in the order context, location repository, door group repository, and passes them
 * with the state to newInstance, which just calls the view model constructor.
 */
package com.ui.location.ui.group;

import android.content.Context;

import com.ui.location.api.DoorGroupRepository;
import com.ui.location.api.LocationRepository;

import dagger.internal.Provider;

public final class LocationGroupViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DoorGroupRepository> doorGroupRepositoryProvider;

  private LocationGroupViewModel_Factory(Provider<Context> contextProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DoorGroupRepository> doorGroupRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.doorGroupRepositoryProvider = doorGroupRepositoryProvider;
  }

  public LocationGroupViewModel get(LocationGroupViewState state) {
    // Only the state comes from the caller; the other arguments are fetched from providers on
    // every call rather than cached.
    return newInstance(state, contextProvider.get(), locationRepositoryProvider.get(), doorGroupRepositoryProvider.get());
  }

  public static LocationGroupViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DoorGroupRepository> doorGroupRepositoryProvider) {
    return new LocationGroupViewModel_Factory(contextProvider, locationRepositoryProvider, doorGroupRepositoryProvider);
  }

  /**
   * Lets a view model be built from plain values with no providers involved.
   */
  public static LocationGroupViewModel newInstance(LocationGroupViewState state, Context context,
      LocationRepository locationRepository, DoorGroupRepository doorGroupRepository) {
    return new LocationGroupViewModel(state, context, locationRepository, doorGroupRepository);
  }
}
