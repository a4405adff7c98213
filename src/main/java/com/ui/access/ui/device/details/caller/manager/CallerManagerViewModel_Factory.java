/*
 * An assisted factory for the caller-manager view model. It holds four providers. get takes a
 * caller-supplied state and resolves every provider at the moment of the call, then passes the
 * state and those values to newInstance. Because the constructor is private, instances come only
 * from create, and nothing is resolved until get runs.
 */
package com.ui.access.ui.device.details.caller.manager;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class CallerManagerViewModel_Factory {
  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them, so building the factory does not create any
   * dependency.
   */
  private CallerManagerViewModel_Factory(Provider<AccessRepository> accessRepositoryProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider) {
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks every provider again; whether the returned objects are new or shared depends on
   * how each provider was bound. The state is the one argument not supplied by injection.
   */
  public CallerManagerViewModel get(CallerManagerState state) {
    return newInstance(state, accessRepositoryProvider.get(), userProfileManagerProvider.get(), uniFiScopesValidatorProvider.get(), contextProvider.get());
  }

  public static CallerManagerViewModel_Factory create(
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider) {
    return new CallerManagerViewModel_Factory(accessRepositoryProvider, userProfileManagerProvider, uniFiScopesValidatorProvider, contextProvider);
  }

  /**
   * Static and provider-free, so a caller can supply all four dependencies itself and get a view
   * model built with exactly those values.
   */
  public static CallerManagerViewModel newInstance(CallerManagerState state,
      AccessRepository accessRepository, UserProfileManager userProfileManager,
      UniFiScopesValidator uniFiScopesValidator, Context context) {
    return new CallerManagerViewModel(state, accessRepository, userProfileManager, uniFiScopesValidator, context);
  }
}
