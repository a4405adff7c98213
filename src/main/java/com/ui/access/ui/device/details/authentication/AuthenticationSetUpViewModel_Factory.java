/*
 * Builds AuthenticationSetUpViewModel instances from a caller-supplied AuthenticationSetUpState
 * plus an AccessRepository and a Context taken from providers. create stores the providers. get
 * fetches both at call time and passes them with the state to newInstance, which calls the
 * constructor.
 */
package com.ui.access.ui.device.details.authentication;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Provider;

public final class AuthenticationSetUpViewModel_Factory {
  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create.
   */
  private AuthenticationSetUpViewModel_Factory(Provider<AccessRepository> accessRepositoryProvider,
      Provider<Context> contextProvider) {
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public AuthenticationSetUpViewModel get(AuthenticationSetUpState initialState) {
    // Arguments follow the constructor's order: state, repository, context.
    return newInstance(initialState, accessRepositoryProvider.get(), contextProvider.get());
  }

  public static AuthenticationSetUpViewModel_Factory create(
      Provider<AccessRepository> accessRepositoryProvider, Provider<Context> contextProvider) {
    return new AuthenticationSetUpViewModel_Factory(accessRepositoryProvider, contextProvider);
  }

  public static AuthenticationSetUpViewModel newInstance(AuthenticationSetUpState initialState,
      AccessRepository accessRepository, Context context) {
    return new AuthenticationSetUpViewModel(initialState, accessRepository, context);
  }
}
