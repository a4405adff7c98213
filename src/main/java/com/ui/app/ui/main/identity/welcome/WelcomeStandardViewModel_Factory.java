/*
 * Builds WelcomeStandardViewModel instances that need a view state known only at creation time,
 * plus five injected services. The state comes from the caller of get. Context, user profile
 * manager, preferences, server holder and scopes validator are pulled from their providers on
 * every call, so each view model gets what the providers return at that moment. create is the only
 * way to obtain a factory, and newInstance does the construction.
 */
package com.ui.app.ui.main.identity.welcome;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class WelcomeStandardViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private WelcomeStandardViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.contextProvider = contextProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  /**
   * The state is passed through untouched; nothing here checks it for null, so a null state
   * reaches the view model constructor as is.
   */
  public WelcomeStandardViewModel get(WelcomeStandardViewState state) {
    return newInstance(state, contextProvider.get(), userProfileManagerProvider.get(), appPreferenceProvider.get(), serverHolderProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static WelcomeStandardViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new WelcomeStandardViewModel_Factory(contextProvider, userProfileManagerProvider, appPreferenceProvider, serverHolderProvider, uniFiScopesValidatorProvider);
  }

  /**
   * Static, so a caller that already holds the services can build a view model without a factory
   * instance.
   */
  public static WelcomeStandardViewModel newInstance(WelcomeStandardViewState state, Context context,
      UserProfileManager userProfileManager, AppPreference appPreference,
      ServerHolder serverHolder, UniFiScopesValidator uniFiScopesValidator) {
    return new WelcomeStandardViewModel(state, context, userProfileManager, appPreference, serverHolder, uniFiScopesValidator);
  }
}
