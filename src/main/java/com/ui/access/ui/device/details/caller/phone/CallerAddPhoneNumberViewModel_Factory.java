/*
 * Keeps providers for the repository and the context and combines them with a state given at call
 * time. get resolves both providers on each call and forwards everything to newInstance. The
 * constructor is private, so create is the only way to obtain a factory.
 */
package com.ui.access.ui.device.details.caller.phone;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Provider;

/**
 * Assisted inject implementation for {@link CallerAddPhoneNumberViewModel} object.
 */
public final class CallerAddPhoneNumberViewModel_Factory {
  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; neither one is asked for a value until get runs.
   */
  private CallerAddPhoneNumberViewModel_Factory(Provider<AccessRepository> accessRepositoryProvider,
      Provider<Context> contextProvider) {
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * A new view model is built on every call, using whatever the providers return at that moment.
   */
  public CallerAddPhoneNumberViewModel get(CallerAddPhoneNumberState state) {
    return newInstance(state, accessRepositoryProvider.get(), contextProvider.get());
  }

  public static CallerAddPhoneNumberViewModel_Factory create(
      Provider<AccessRepository> accessRepositoryProvider, Provider<Context> contextProvider) {
    return new CallerAddPhoneNumberViewModel_Factory(accessRepositoryProvider, contextProvider);
  }

  /**
   * Builds the view model from explicit arguments without touching any provider.
   */
  public static CallerAddPhoneNumberViewModel newInstance(CallerAddPhoneNumberState state,
      AccessRepository accessRepository, Context context) {
    return new CallerAddPhoneNumberViewModel(state, accessRepository, context);
  }
}
