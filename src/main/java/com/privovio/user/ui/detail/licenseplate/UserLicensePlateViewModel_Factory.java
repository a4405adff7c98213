/*
 * Creates UserLicensePlateViewModel instances from an initial view state supplied at call time,
 * plus a credential repository and an Android Context taken from providers. The private
 * constructor forces use of create. get reads both providers on each call and forwards to
 * newInstance, which also serves callers holding ready values.
 */
package com.privovio.user.ui.detail.licenseplate;

import android.content.Context;

import com.privovio.basebusiness.api.CredentialRepository;

import dagger.internal.Provider;

public final class UserLicensePlateViewModel_Factory {
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<Context> contextProvider;

  private UserLicensePlateViewModel_Factory(
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<Context> contextProvider) {
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * A new view model is built per call; nothing is cached in the factory.
   */
  public UserLicensePlateViewModel get(UserLicensePlateViewState initialState) {
    return newInstance(initialState, credentialRepositoryProvider.get(), contextProvider.get());
  }

  public static UserLicensePlateViewModel_Factory create(
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<Context> contextProvider) {
    return new UserLicensePlateViewModel_Factory(credentialRepositoryProvider, contextProvider);
  }

  public static UserLicensePlateViewModel newInstance(UserLicensePlateViewState initialState,
      CredentialRepository credentialRepository, Context context) {
    return new UserLicensePlateViewModel(initialState, credentialRepository, context);
  }
}
