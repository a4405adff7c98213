/*
 * Builds DoubleBadgeViewModel when given a starting DoubleBadgeState, supplying Context and
 * AccessRepository from providers held since create. The state arrives as an argument to get and
 * not from a provider, because it is known only when the view model is requested.
 */
package com.ui.access.ui.device.details.doublebadge;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Provider;

public final class DoubleBadgeViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private DoubleBadgeViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  /**
   * The caller's state goes first, followed by freshly read provider values, and a new view model
   * is constructed on each call.
   */
  public DoubleBadgeViewModel get(DoubleBadgeState initialState) {
    return newInstance(initialState, contextProvider.get(), accessRepositoryProvider.get());
  }

  public static DoubleBadgeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new DoubleBadgeViewModel_Factory(contextProvider, accessRepositoryProvider);
  }

  public static DoubleBadgeViewModel newInstance(DoubleBadgeState initialState, Context context,
      AccessRepository accessRepository) {
    return new DoubleBadgeViewModel(initialState, context, accessRepository);
  }
}
