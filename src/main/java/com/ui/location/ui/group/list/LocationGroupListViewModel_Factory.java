/*
 * Builds LocationGroupListViewModel instances from a view state passed by the caller plus a
 * context and a door group repository taken from providers. create is the only way to obtain the
 * factory because the constructor is private. get resolves both providers on every call and
 * forwards everything to newInstance, which calls the constructor.
 */
package com.ui.location.ui.group.list;

import android.content.Context;

import com.ui.location.api.DoorGroupRepository;

import dagger.internal.Provider;

public final class LocationGroupListViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<DoorGroupRepository> doorGroupRepositoryProvider;

  private LocationGroupListViewModel_Factory(Provider<Context> contextProvider,
      Provider<DoorGroupRepository> doorGroupRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.doorGroupRepositoryProvider = doorGroupRepositoryProvider;
  }

  public LocationGroupListViewModel get(LocationGroupListViewState state) {
    // The context is resolved before the repository, and neither is cached between calls.
    return newInstance(state, contextProvider.get(), doorGroupRepositoryProvider.get());
  }

  public static LocationGroupListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DoorGroupRepository> doorGroupRepositoryProvider) {
    return new LocationGroupListViewModel_Factory(contextProvider, doorGroupRepositoryProvider);
  }

  public static LocationGroupListViewModel newInstance(LocationGroupListViewState state,
      Context context, DoorGroupRepository doorGroupRepository) {
    return new LocationGroupListViewModel(state, context, doorGroupRepository);
  }
}
