/*
 * Builds AccessDoorGuardViewModel objects from a caller-given view state plus an access repository
 * and a Context taken from providers. create only stores the providers; get reads both on each
 * call and forwards them to newInstance, which calls the constructor with the state first, then
 * the repository, then the context.
 */
package com.ui.access.ui.device.details.uah.doorguard;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Provider;

public final class AccessDoorGuardViewModel_Factory {
  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private; create is the only way to obtain a factory.
   */
  private AccessDoorGuardViewModel_Factory(Provider<AccessRepository> accessRepositoryProvider,
      Provider<Context> contextProvider) {
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public AccessDoorGuardViewModel get(AccessDoorGuardViewState state) {
    return newInstance(state, accessRepositoryProvider.get(), contextProvider.get());
  }

  public static AccessDoorGuardViewModel_Factory create(
      Provider<AccessRepository> accessRepositoryProvider, Provider<Context> contextProvider) {
    return new AccessDoorGuardViewModel_Factory(accessRepositoryProvider, contextProvider);
  }

  public static AccessDoorGuardViewModel newInstance(AccessDoorGuardViewState state,
      AccessRepository accessRepository, Context context) {
    return new AccessDoorGuardViewModel(state, accessRepository, context);
  }
}
