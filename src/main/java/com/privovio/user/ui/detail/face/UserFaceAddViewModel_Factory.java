/*
 * Builds UserFaceAddViewModel objects that need one value known only at call time, the initial
 * view state, plus three dependencies drawn from stored providers. The constructor is private, so
 * create is the only way to obtain the factory. get then resolves every provider anew for each
 * view model and forwards everything to newInstance, which calls the constructor.
 */
package com.privovio.user.ui.detail.face;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.UserRepository;

import dagger.internal.Provider;

public final class UserFaceAddViewModel_Factory {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private UserFaceAddViewModel_Factory(Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  /**
   * The initial state is passed through unchanged, and the providers are read in constructor
   * argument order. Nothing is cached, so each call yields a separate view model.
   */
  public UserFaceAddViewModel get(UserFaceAddViewState initialState) {
    return newInstance(initialState, uniFiScopesValidatorProvider.get(), userRepositoryProvider.get(), appPreferenceProvider.get());
  }

  public static UserFaceAddViewModel_Factory create(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AppPreference> appPreferenceProvider) {
    return new UserFaceAddViewModel_Factory(uniFiScopesValidatorProvider, userRepositoryProvider, appPreferenceProvider);
  }

  /**
   * Builds a view model directly from values already in hand, with no providers involved.
   */
  public static UserFaceAddViewModel newInstance(UserFaceAddViewState initialState,
      UniFiScopesValidator uniFiScopesValidator, UserRepository userRepository,
      AppPreference appPreference) {
    return new UserFaceAddViewModel(initialState, uniFiScopesValidator, userRepository, appPreference);
  }
}
