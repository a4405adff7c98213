/*
 * Builds UserListViewModel instances that need a caller-supplied view state as well as four
 * injected dependencies. create wraps the four providers in a factory object. get(state) then asks
 * every provider for a value at call time and passes those values, with the state, to newInstance,
 * which calls the view model constructor. Because the constructor is private, create is the only
 * way to obtain a factory.
 */
package com.privovio.user.ui.main.fragments;

import android.content.Context;

import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class UserListViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private UserListViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
  }

  /**
   * Providers are resolved on every call. Whether two view models share a repository therefore
   * depends on how those providers are scoped, not on this factory.
   */
  public UserListViewModel get(UserListViewState state) {
    return newInstance(state, contextProvider.get(), appPreferenceProvider.get(), userRepositoryProvider.get(), uniFiRepositoryProvider.get());
  }

  public static UserListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider) {
    return new UserListViewModel_Factory(contextProvider, appPreferenceProvider, userRepositoryProvider, uniFiRepositoryProvider);
  }

  /**
   * The argument order matches the UserListViewModel constructor: state first, then context,
   * preference, user repository and UniFi repository.
   */
  public static UserListViewModel newInstance(UserListViewState state, Context context,
      AppPreference appPreference, UserRepository userRepository,
      UniFiRepository uniFiRepository) {
    return new UserListViewModel(state, context, appPreference, userRepository, uniFiRepository);
  }
}
