/*
 * Assisted factory for the device-selection view model. The caller passes the initial state, while
 * the context, repository, server holder and scopes validator come from four providers held since
 * create. get reads every provider once and hands the values to newInstance, which simply calls
 * the constructor.
 */
package com.ui.access.ui.base.select;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class SelectDeviceViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  /**
   * The constructor is private, so the static create method is the only way to build one.
   */
  private SelectDeviceViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  public SelectDeviceViewModel get(SelectDeviceViewState initialState) {
    // The providers are read in constructor-argument order each time get runs, so no dependency is
    // cached between view models here.
    return newInstance(initialState, contextProvider.get(), accessRepositoryProvider.get(), serverHolderProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static SelectDeviceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new SelectDeviceViewModel_Factory(contextProvider, accessRepositoryProvider, serverHolderProvider, uniFiScopesValidatorProvider);
  }

  public static SelectDeviceViewModel newInstance(SelectDeviceViewState initialState,
      Context context, AccessRepository accessRepository, ServerHolder serverHolder,
      UniFiScopesValidator uniFiScopesValidator) {
    // This method is static, so the view model can be built from values already in hand, without
    // providers.
    return new SelectDeviceViewModel(initialState, context, accessRepository, serverHolder, uniFiScopesValidator);
  }
}
