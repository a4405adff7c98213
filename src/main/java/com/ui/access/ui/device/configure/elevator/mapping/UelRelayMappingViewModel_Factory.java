/*
 * Builds the relay mapping view model from a state supplied by the caller plus an
 * AccessRepository, which is drawn from its provider on every get call. get passes both values to
 * newInstance, and newInstance is static so a caller that already holds a repository can skip the
 * provider.
 */
package com.ui.access.ui.device.configure.elevator.mapping;

import com.ui.access.api.AccessRepository;

import javax.inject.Provider;

public final class UelRelayMappingViewModel_Factory {
  private final Provider<AccessRepository> accessRepositoryProvider;

  public UelRelayMappingViewModel_Factory(Provider<AccessRepository> accessRepositoryProvider) {
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  public UelRelayMappingViewModel get(UelRelayMappingViewState state) {
    return newInstance(state, accessRepositoryProvider.get());
  }

  public static UelRelayMappingViewModel_Factory create(
      Provider<AccessRepository> accessRepositoryProvider) {
    return new UelRelayMappingViewModel_Factory(accessRepositoryProvider);
  }

  public static UelRelayMappingViewModel newInstance(UelRelayMappingViewState state,
      AccessRepository accessRepository) {
    return new UelRelayMappingViewModel(state, accessRepository);
  }
}
