/*
 * Builds SelectIntViewerDetailViewModel instances from an initial view state known only at call
 * time, plus a Context and an AccessRepository taken from providers. create stores the providers,
 * get reads both of them on every call and passes them with the state to newInstance, and
 * newInstance calls the constructor.
 */
package com.ui.access.ui.base.select.detail.intviewer;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Provider;

public final class SelectIntViewerDetailViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SelectIntViewerDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  public SelectIntViewerDetailViewModel get(SelectIntViewerViewState initialState) {
    // Both providers are read on every call, so each view model gets whatever the bindings hand
    // out at that moment.
    return newInstance(initialState, contextProvider.get(), accessRepositoryProvider.get());
  }

  public static SelectIntViewerDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new SelectIntViewerDetailViewModel_Factory(contextProvider, accessRepositoryProvider);
  }

  public static SelectIntViewerDetailViewModel newInstance(SelectIntViewerViewState initialState,
      Context context, AccessRepository accessRepository) {
    return new SelectIntViewerDetailViewModel(initialState, context, accessRepository);
  }
}
