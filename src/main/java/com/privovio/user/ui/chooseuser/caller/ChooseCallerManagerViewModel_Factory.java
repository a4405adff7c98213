/*
 * Builds ChooseCallerManagerViewModel instances from a state supplied by the caller plus six
 * dependencies held as providers. create stores the providers. get runs once per view model: it
 * resolves every provider and passes the results with the state to newInstance, which calls the
 * constructor. The state is the one input not taken from a provider, so it arrives as a parameter
 * of get rather than being stored in a field.
 */
package com.privovio.user.ui.chooseuser.caller;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.ChooseUserRepository;
import com.privovio.user.api.GroupRepository;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class ChooseCallerManagerViewModel_Factory {
  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ChooseUserRepository> chooseUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only through create.
   */
  private ChooseCallerManagerViewModel_Factory(Provider<ServerHolder> serverHolderProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider) {
    this.serverHolderProvider = serverHolderProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.chooseUserRepositoryProvider = chooseUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Providers are resolved in the constructor's argument order on every call. Two view models
   * share a dependency only if its provider returns the same instance. If a provider throws,
   * creation stops before the constructor runs.
   */
  public ChooseCallerManagerViewModel get(ChooseCallerManagerState state) {
    return newInstance(state, serverHolderProvider.get(), groupRepositoryProvider.get(), chooseUserRepositoryProvider.get(), userRepositoryProvider.get(), uniFiScopesValidatorProvider.get(), contextProvider.get());
  }

  public static ChooseCallerManagerViewModel_Factory create(
      Provider<ServerHolder> serverHolderProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider) {
    return new ChooseCallerManagerViewModel_Factory(serverHolderProvider, groupRepositoryProvider, chooseUserRepositoryProvider, userRepositoryProvider, uniFiScopesValidatorProvider, contextProvider);
  }

  /**
   * Bypasses the providers so a view model can be built from values already in hand. The argument
   * order must match the view model constructor exactly.
   */
  public static ChooseCallerManagerViewModel newInstance(ChooseCallerManagerState state,
      ServerHolder serverHolder, GroupRepository groupRepository,
      ChooseUserRepository chooseUserRepository, UserRepository userRepository,
      UniFiScopesValidator uniFiScopesValidator, Context context) {
    return new ChooseCallerManagerViewModel(state, serverHolder, groupRepository, chooseUserRepository, userRepository, uniFiScopesValidator, context);
  }
}
