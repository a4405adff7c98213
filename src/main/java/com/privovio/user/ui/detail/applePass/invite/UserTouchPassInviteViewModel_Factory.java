/*
 * Produces UserTouchPassInviteViewModel instances from a caller-supplied state and four
 * dependencies: ServerHolder, UserRepository, UniFiScopesValidator and Context. create stores the
 * providers in a new factory; get resolves them and hands everything, state first, to newInstance,
 * which invokes the view model constructor.
 */
package com.privovio.user.ui.detail.applePass.invite;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class UserTouchPassInviteViewModel_Factory {
  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create.
   */
  private UserTouchPassInviteViewModel_Factory(Provider<ServerHolder> serverHolderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider, Provider<Context> contextProvider) {
    this.serverHolderProvider = serverHolderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call queries all four providers again and caches no view model, so two calls with the
   * same state give two separate instances.
   */
  public UserTouchPassInviteViewModel get(UserTouchPassInviteState state) {
    return newInstance(state, serverHolderProvider.get(), userRepositoryProvider.get(), uniFiScopesValidatorProvider.get(), contextProvider.get());
  }

  public static UserTouchPassInviteViewModel_Factory create(
      Provider<ServerHolder> serverHolderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider) {
    return new UserTouchPassInviteViewModel_Factory(serverHolderProvider, userRepositoryProvider, uniFiScopesValidatorProvider, contextProvider);
  }

  /**
   * Usable without a factory when the dependencies are already at hand; the parameters follow the
   * view model constructor order.
   */
  public static UserTouchPassInviteViewModel newInstance(UserTouchPassInviteState state,
      ServerHolder serverHolder, UserRepository userRepository,
      UniFiScopesValidator uniFiScopesValidator, Context context) {
    return new UserTouchPassInviteViewModel(state, serverHolder, userRepository, uniFiScopesValidator, context);
  }
}
