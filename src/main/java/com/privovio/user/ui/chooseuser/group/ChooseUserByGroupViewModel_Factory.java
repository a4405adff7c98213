/*
 * Builds ChooseUserByGroupViewModel instances by combining an initial state, known only when a
 * view model is requested, with five dependencies read from Providers. create is the only way to
 * get a factory because the constructor is private. get reads every provider and passes the values
 * with the state to newInstance, which calls the view model constructor.
 */
package com.privovio.user.ui.chooseuser.group;

import android.content.Context;

import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.ChooseUserRepository;
import com.privovio.user.api.GroupRepository;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class ChooseUserByGroupViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ChooseUserRepository> chooseUserRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private ChooseUserByGroupViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.chooseUserRepositoryProvider = chooseUserRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  /**
   * Nothing is cached between calls: each view model gets what the five providers return at that
   * moment, read in the same order as newInstance's parameters.
   */
  public ChooseUserByGroupViewModel get(ChooseUserByGroupState state) {
    return newInstance(state, contextProvider.get(), userRepositoryProvider.get(), groupRepositoryProvider.get(), chooseUserRepositoryProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static ChooseUserByGroupViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ChooseUserRepository> chooseUserRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new ChooseUserByGroupViewModel_Factory(contextProvider, userRepositoryProvider, groupRepositoryProvider, chooseUserRepositoryProvider, uniFiScopesValidatorProvider);
  }

  /**
   * Static so a view model can be built from ready values without providers; the parameter order
   * follows the view model constructor, with the initial state first.
   */
  public static ChooseUserByGroupViewModel newInstance(ChooseUserByGroupState initialState,
      Context context, UserRepository userRepository, GroupRepository groupRepository,
      ChooseUserRepository chooseUserRepository, UniFiScopesValidator uniFiScopesValidator) {
    return new ChooseUserByGroupViewModel(initialState, context, userRepository, groupRepository, chooseUserRepository, uniFiScopesValidator);
  }
}
