/*
 * Builds InviteUsersStandardViewModel objects that need a view state from the caller plus three
 * injected dependencies. The constructor is private, so create is the only way to get a factory.
 * get pairs the given state with values pulled from the context, repository and controller
 * providers, and newInstance does the construction, so it can also be called with values already
 * in hand.
 */
package com.privovio.user.ui.identity;

import android.content.Context;

import com.privovio.basebusiness.AppController;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class InviteUsersStandardViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppController> appControllerProvider;

  private InviteUsersStandardViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppController> appControllerProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appControllerProvider = appControllerProvider;
  }

  public InviteUsersStandardViewModel get(InviteUsersStandardViewState state) {
    // The providers are read on every call, after the state is given, in the order context,
    // repository, controller.
    return newInstance(state, contextProvider.get(), userRepositoryProvider.get(), appControllerProvider.get());
  }

  public static InviteUsersStandardViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppController> appControllerProvider) {
    return new InviteUsersStandardViewModel_Factory(contextProvider, userRepositoryProvider, appControllerProvider);
  }

  public static InviteUsersStandardViewModel newInstance(InviteUsersStandardViewState state,
      Context context, UserRepository userRepository, AppController appController) {
    return new InviteUsersStandardViewModel(state, context, userRepository, appController);
  }
}
