/*
 * Assisted factory that builds the tab view model from an initial state given by the caller, plus
 * a context and a repository taken from providers. create wraps the providers, and get is called
 * once per view model.
 */
package com.ui.access.ui.base.select;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Provider;

public final class SelectDeviceTabViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SelectDeviceTabViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  public SelectDeviceTabViewModel get(SelectDeviceTabViewState initialState) {
    // The providers are read on every call, so each view model gets whatever the providers return
    // at that moment.
    return newInstance(initialState, contextProvider.get(), accessRepositoryProvider.get());
  }

  public static SelectDeviceTabViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new SelectDeviceTabViewModel_Factory(contextProvider, accessRepositoryProvider);
  }

  public static SelectDeviceTabViewModel newInstance(SelectDeviceTabViewState initialState,
      Context context, AccessRepository accessRepository) {
    return new SelectDeviceTabViewModel(initialState, context, accessRepository);
  }
}
