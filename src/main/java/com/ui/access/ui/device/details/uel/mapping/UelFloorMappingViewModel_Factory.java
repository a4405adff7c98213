/*
 * Builds UelFloorMappingViewModel from a view state given at call time, plus a scopes validator
 * and an AccessRepository taken from providers. The state is not part of the dependency graph, so
 * get takes it as an argument while the other two are fetched from their providers on each call.
 * newInstance holds the constructor call so it can run without providers.
 */
package com.ui.access.ui.device.details.uel.mapping;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import javax.inject.Provider;

public final class UelFloorMappingViewModel_Factory {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  public UelFloorMappingViewModel_Factory(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  public UelFloorMappingViewModel get(UelFloorMappingViewState state) {
    // The arguments follow the view model's constructor order, with the state first and then the
    // two provided dependencies.
    return newInstance(state, uniFiScopesValidatorProvider.get(), accessRepositoryProvider.get());
  }

  public static UelFloorMappingViewModel_Factory create(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new UelFloorMappingViewModel_Factory(uniFiScopesValidatorProvider, accessRepositoryProvider);
  }

  public static UelFloorMappingViewModel newInstance(UelFloorMappingViewState state,
      UniFiScopesValidator uniFiScopesValidator, AccessRepository accessRepository) {
    return new UelFloorMappingViewModel(state, uniFiScopesValidator, accessRepository);
  }
}
