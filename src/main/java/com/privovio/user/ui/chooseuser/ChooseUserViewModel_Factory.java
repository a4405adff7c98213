/*
 * Creates ChooseUserViewModel instances by pairing a ChooseUserState supplied by the caller with a
 * repository and a Context taken from Dagger providers.
 */
package com.privovio.user.ui.chooseuser;

import android.content.Context;

import com.privovio.user.api.ChooseUserRepository;

import dagger.internal.Provider;

public final class ChooseUserViewModel_Factory {
  private final Provider<ChooseUserRepository> chooseUserRepositoryProvider;

  private final Provider<Context> contextProvider;

  private ChooseUserViewModel_Factory(Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<Context> contextProvider) {
    this.chooseUserRepositoryProvider = chooseUserRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public ChooseUserViewModel get(ChooseUserState state) {
    // Each call asks both providers again, so whether the repository and Context are shared or new
    // each time depends on how they are bound.
    return newInstance(state, chooseUserRepositoryProvider.get(), contextProvider.get());
  }

  public static ChooseUserViewModel_Factory create(
      Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ChooseUserViewModel_Factory(chooseUserRepositoryProvider, contextProvider);
  }

  /**
   * Builds the view model directly without providers, passing the arguments in its constructor's
   * order.
   */
  public static ChooseUserViewModel newInstance(ChooseUserState state,
      ChooseUserRepository chooseUserRepository, Context context) {
    return new ChooseUserViewModel(state, chooseUserRepository, context);
  }
}
