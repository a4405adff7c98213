/*
 * Assisted-injection factory for the single-user view model. It holds providers for the four
 * injected dependencies; get combines a state supplied by the caller with values drawn from those
 * providers and hands them all to newInstance. The constructor is private, so create is the only
 * way to obtain a factory.
 */
package com.privovio.user.ui.chooseuser.single;

import android.content.Context;

import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.ChooseUserRepository;
import com.privovio.user.api.VisitorRepository;

import dagger.internal.Provider;

public final class ChooseSingleUserViewModel_Factory {
  private final Provider<ChooseUserRepository> userRepositoryProvider;

  private final Provider<VisitorRepository> visitorRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private ChooseSingleUserViewModel_Factory(
      Provider<ChooseUserRepository> userRepositoryProvider,
      Provider<VisitorRepository> visitorRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.visitorRepositoryProvider = visitorRepositoryProvider;
    this.contextProvider = contextProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  /**
   * The state comes from the caller at call time, while the other four arguments are fetched from
   * their providers on every call, so each view model gets whatever the providers yield at that
   * moment.
   */
  public ChooseSingleUserViewModel get(ChooseSingleUserState state) {
    return newInstance(state, userRepositoryProvider.get(), visitorRepositoryProvider.get(), contextProvider.get(), uniFiScopesValidatorProvider.get());
  }

  /**
   * Keeps the four providers as given; nothing is fetched until get is called.
   */
  public static ChooseSingleUserViewModel_Factory create(
      Provider<ChooseUserRepository> userRepositoryProvider,
      Provider<VisitorRepository> visitorRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new ChooseSingleUserViewModel_Factory(userRepositoryProvider, visitorRepositoryProvider, contextProvider, uniFiScopesValidatorProvider);
  }

  /**
   * Builds the view model directly from ready values, bypassing the providers.
   */
  public static ChooseSingleUserViewModel newInstance(ChooseSingleUserState state,
      ChooseUserRepository userRepository, VisitorRepository visitorRepository, Context context,
      UniFiScopesValidator uniFiScopesValidator) {
    return new ChooseSingleUserViewModel(state, userRepository, visitorRepository, context, uniFiScopesValidator);
  }
}
