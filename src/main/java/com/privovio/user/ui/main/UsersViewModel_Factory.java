/*
 * Creates UsersViewModel objects from a UsersViewState given by the caller plus four injected
 * dependencies. The constructor is private, so create is the only way to build a factory. get
 * reads the context, validator, user repository and group repository providers in that order and
 * passes them with the state to newInstance. newInstance calls the view-model constructor and can
 * be used directly when the values are already at hand.
 */
package com.privovio.user.ui.main;

import android.content.Context;

import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.GroupRepository;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class UsersViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private UsersViewModel_Factory(Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public UsersViewModel get(UsersViewState state) {
    // Provider values are fetched on each call, so each view model gets what the providers return
    // at that moment, not values taken when the factory was made.
    return newInstance(state, contextProvider.get(), uniFiScopesValidatorProvider.get(), userRepositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static UsersViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new UsersViewModel_Factory(contextProvider, uniFiScopesValidatorProvider, userRepositoryProvider, groupRepositoryProvider);
  }

  public static UsersViewModel newInstance(UsersViewState state, Context context,
      UniFiScopesValidator uniFiScopesValidator, UserRepository userRepository,
      GroupRepository groupRepository) {
    return new UsersViewModel(state, context, uniFiScopesValidator, userRepository, groupRepository);
  }
}
