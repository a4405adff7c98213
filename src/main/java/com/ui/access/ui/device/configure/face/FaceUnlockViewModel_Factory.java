/*
 * Builds FaceUnlockViewModel instances from a caller-supplied initial FaceUnlockViewState plus an
 * AccessRepository and a Context taken from providers. create only stores the providers. get
 * fetches both dependencies at call time, repository then context, and passes them with the state
 * to newInstance, which calls the constructor.
 */
package com.ui.access.ui.device.configure.face;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Provider;

public final class FaceUnlockViewModel_Factory {
  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create.
   */
  private FaceUnlockViewModel_Factory(Provider<AccessRepository> accessRepositoryProvider,
      Provider<Context> contextProvider) {
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public FaceUnlockViewModel get(FaceUnlockViewState initialState) {
    return newInstance(initialState, accessRepositoryProvider.get(), contextProvider.get());
  }

  public static FaceUnlockViewModel_Factory create(Provider<AccessRepository> accessRepositoryProvider,
      Provider<Context> contextProvider) {
    return new FaceUnlockViewModel_Factory(accessRepositoryProvider, contextProvider);
  }

  public static FaceUnlockViewModel newInstance(FaceUnlockViewState initialState,
      AccessRepository accessRepository, Context context) {
    return new FaceUnlockViewModel(initialState, accessRepository, context);
  }
}
