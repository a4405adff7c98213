/*
 * Builds AccountViewModel instances from a caller-supplied AccountState plus five dependencies
 * held as Providers. create stores the providers in a new factory. get resolves each provider at
 * call time and passes the results with the state to newInstance, which calls the constructor. The
 * state never comes from a provider, so each call to get can start a view model from a different
 * state.
 */
package com.ui.app.ui.account;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.account.SharedAccountHelper;

import dagger.internal.Provider;

public final class AccountViewModel_Factory {
  private final Provider<AuthHelper> authHelperProvider;

  /**
   * The fully qualified type names the same SharedAccountHelper that is imported above, as the
   * parameter of newInstance shows.
   */
  private final Provider<com.privovio.basebusiness.unifi.account.SharedAccountHelper> sharedAccountHelperProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AppController> appControllerProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  /**
   * The constructor is private, so instances come only from create. No provider is checked for
   * null here.
   */
  private AccountViewModel_Factory(Provider<AuthHelper> authHelperProvider,
      Provider<com.privovio.basebusiness.unifi.account.SharedAccountHelper> sharedAccountHelperProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<AppController> appControllerProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    this.authHelperProvider = authHelperProvider;
    this.sharedAccountHelperProvider = sharedAccountHelperProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.appControllerProvider = appControllerProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
  }

  /**
   * All five providers are resolved in constructor argument order on every call, so each new
   * AccountViewModel gets whatever the providers yield at that moment. The state argument is
   * passed through unchanged.
   */
  public AccountViewModel get(AccountState initialState) {
    return newInstance(
        initialState,
        authHelperProvider.get(),
        sharedAccountHelperProvider.get(),
        appPreferenceProvider.get(),
        appControllerProvider.get(),
        securedDataStreamManagerProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<AuthHelper> authHelperProvider,
      Provider<com.privovio.basebusiness.unifi.account.SharedAccountHelper> sharedAccountHelperProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<AppController> appControllerProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    return new AccountViewModel_Factory(authHelperProvider, sharedAccountHelperProvider, appPreferenceProvider, appControllerProvider, securedDataStreamManagerProvider);
  }

  /**
   * A static path that skips the providers, for callers that already hold every resolved value;
   * each call constructs a new view model.
   */
  public static AccountViewModel newInstance(AccountState initialState, AuthHelper authHelper,
      SharedAccountHelper sharedAccountHelper, AppPreference appPreference,
      AppController appController, SecuredDataStreamManager securedDataStreamManager) {
    return new AccountViewModel(initialState, authHelper, sharedAccountHelper, appPreference, appController, securedDataStreamManager);
  }
}
