/*
 * Creates UserTouchPassAgreementViewModel objects from a caller-chosen state plus four
 * dependencies: a UniFiRepository, a UniFiScopesValidator, a UserProfileManager and a Context. The
 * private constructor only stores the providers, so create is the way to obtain a factory; get
 * resolves all four providers and forwards them, with the state, to newInstance.
 */
package com.privovio.user.ui.detail.applePass.agreement;

import android.content.Context;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class UserTouchPassAgreementViewModel_Factory {
  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<Context> contextProvider;

  private UserTouchPassAgreementViewModel_Factory(
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<Context> contextProvider) {
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Provider lookups run in constructor-argument order on each call; the state is never stored, so
   * one factory can serve many states.
   */
  public UserTouchPassAgreementViewModel get(UserTouchPassAgreementState state) {
    return newInstance(state, uniFiRepositoryProvider.get(), uniFiScopesValidatorProvider.get(), userProfileManagerProvider.get(), contextProvider.get());
  }

  public static UserTouchPassAgreementViewModel_Factory create(
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<Context> contextProvider) {
    return new UserTouchPassAgreementViewModel_Factory(uniFiRepositoryProvider, uniFiScopesValidatorProvider, userProfileManagerProvider, contextProvider);
  }

  /**
   * Static so callers that already hold the dependencies can build the view model without
   * providers; the argument order must match the view model constructor.
   */
  public static UserTouchPassAgreementViewModel newInstance(UserTouchPassAgreementState state,
      UniFiRepository uniFiRepository, UniFiScopesValidator uniFiScopesValidator,
      UserProfileManager userProfileManager, Context context) {
    return new UserTouchPassAgreementViewModel(state, uniFiRepository, uniFiScopesValidator, userProfileManager, context);
  }
}
