/*
 * Builds ChooseDoorGuardViewModel instances from a caller-supplied ChooseDoorGuardViewState and
 * five dependencies held as providers. create stores the providers. get resolves all of them on
 * each call and passes them with the state to newInstance, which calls the constructor. The state
 * is the only per-call input, so it is a parameter rather than a field.
 */
package com.privovio.user.ui.chooseuser.doorguard;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.ChooseUserRepository;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class ChooseDoorGuardViewModel_Factory {
  private final Provider<ChooseUserRepository> chooseUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so code outside builds the factory only through create.
   */
  private ChooseDoorGuardViewModel_Factory(Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider) {
    this.chooseUserRepositoryProvider = chooseUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Dependencies are resolved in constructor order on each call. If any provider throws, no view
   * model is created, and providers resolved earlier in that call have already run.
   */
  public ChooseDoorGuardViewModel get(ChooseDoorGuardViewState state) {
    return newInstance(state, chooseUserRepositoryProvider.get(), userRepositoryProvider.get(), serverHolderProvider.get(), uniFiScopesValidatorProvider.get(), contextProvider.get());
  }

  public static ChooseDoorGuardViewModel_Factory create(
      Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider) {
    return new ChooseDoorGuardViewModel_Factory(chooseUserRepositoryProvider, userRepositoryProvider, serverHolderProvider, uniFiScopesValidatorProvider, contextProvider);
  }

  /**
   * Builds the view model from ready values with no providers involved. The parameter order has to
   * follow the view model constructor.
   */
  public static ChooseDoorGuardViewModel newInstance(ChooseDoorGuardViewState state,
      ChooseUserRepository chooseUserRepository, UserRepository userRepository,
      ServerHolder serverHolder, UniFiScopesValidator uniFiScopesValidator, Context context) {
    return new ChooseDoorGuardViewModel(state, chooseUserRepository, userRepository, serverHolder, uniFiScopesValidator, context);
  }
}
