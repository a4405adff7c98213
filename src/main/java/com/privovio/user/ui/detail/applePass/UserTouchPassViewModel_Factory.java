/*
 * Builds UserTouchPassViewModel instances that combine a caller-supplied state with three
 * dependencies taken from providers. create wraps the providers once; get then resolves each
 * provider on every call and passes the results, together with the state, to newInstance, which
 * calls the view model constructor.
 */
package com.privovio.user.ui.detail.applePass;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class UserTouchPassViewModel_Factory {
  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Context> contextProvider;

  private UserTouchPassViewModel_Factory(Provider<ServerHolder> serverHolderProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    this.serverHolderProvider = serverHolderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks every provider again, so whether the ServerHolder, UserRepository and Context
   * are shared or fresh depends on how those providers are scoped.
   */
  public UserTouchPassViewModel get(UserTouchPassState state) {
    return newInstance(state, serverHolderProvider.get(), userRepositoryProvider.get(), contextProvider.get());
  }

  public static UserTouchPassViewModel_Factory create(
      Provider<ServerHolder> serverHolderProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<Context> contextProvider) {
    return new UserTouchPassViewModel_Factory(serverHolderProvider, userRepositoryProvider, contextProvider);
  }

  public static UserTouchPassViewModel newInstance(UserTouchPassState state,
      ServerHolder serverHolder, UserRepository userRepository, Context context) {
    return new UserTouchPassViewModel(state, serverHolder, userRepository, context);
  }
}
