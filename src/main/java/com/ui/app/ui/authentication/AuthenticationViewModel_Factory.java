/*
 * Builds AuthenticationViewModel instances from a caller-supplied AuthenticationViewState plus
 * twelve dependencies drawn from providers held since construction. create stores the providers,
 * get pulls one value from each provider on every call and passes them with the state to
 * newInstance, and newInstance calls the view model constructor directly. The state is never
 * stored in the factory, so one factory can build view models for different states.
 * AuthenticationViewModel_Factory_Impl wraps this class and calls get.
 */
package com.ui.app.ui.authentication;

import android.content.Context;

import com.ui.app.secure.SecuredStorageProvider;
import com.ui.app.utils.DeepLinkHelperImpl;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.UserSessionPreference;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl;
import com.privovio.basebusiness.unifi.account.SharedAccountHelper;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient;

import dagger.internal.Provider;

public final class AuthenticationViewModel_Factory {
  /**
   * Each field holds a provider rather than a value, so a dependency is resolved only when get
   * runs and not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<SecuredStorageProvider> securedStorageProvider;

  private final Provider<SharedAccountHelper> sharedAccountHelperProvider;

  private final Provider<DeepLinkHelperImpl> deepLinkHelperProvider;

  private final Provider<CloudControllerRepository> cloudControllerRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AppController> appControllerProvider;

  private final Provider<UserSessionPreference> userSessionPreferenceProvider;

  private final Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider;

  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider;

  /**
   * Private so that instances come only through create; the providers are stored without being
   * called, so nothing is resolved here and a bad provider shows up only when get runs.
   */
  private AuthenticationViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthHelper> authHelperProvider,
      Provider<SecuredStorageProvider> securedStorageProvider,
      Provider<SharedAccountHelper> sharedAccountHelperProvider,
      Provider<DeepLinkHelperImpl> deepLinkHelperProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<AppController> appControllerProvider,
      Provider<UserSessionPreference> userSessionPreferenceProvider,
      Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider,
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider) {
    this.contextProvider = contextProvider;
    this.authHelperProvider = authHelperProvider;
    this.securedStorageProvider = securedStorageProvider;
    this.sharedAccountHelperProvider = sharedAccountHelperProvider;
    this.deepLinkHelperProvider = deepLinkHelperProvider;
    this.cloudControllerRepositoryProvider = cloudControllerRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.appControllerProvider = appControllerProvider;
    this.userSessionPreferenceProvider = userSessionPreferenceProvider;
    this.localConsolesInfoRepoProvider = localConsolesInfoRepoProvider;
    this.deviceScannerProvider = deviceScannerProvider;
    this.consoleSystemInfoClientProvider = consoleSystemInfoClientProvider;
  }

  /**
   * Calls get on all twelve providers in parameter order, since Java evaluates arguments left to
   * right, then hands the results and the state to newInstance. Whether two view models share a
   * dependency instance depends on each provider's binding, not on this class.
   */
  public AuthenticationViewModel get(AuthenticationViewState state) {
    return newInstance(state, contextProvider.get(), authHelperProvider.get(), securedStorageProvider.get(), sharedAccountHelperProvider.get(), deepLinkHelperProvider.get(), cloudControllerRepositoryProvider.get(), appPreferenceProvider.get(), appControllerProvider.get(), userSessionPreferenceProvider.get(), localConsolesInfoRepoProvider.get(), deviceScannerProvider.get(), consoleSystemInfoClientProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory; each call returns a
   * separate factory, unlike AccountChooserViewModelImpl_Factory.create, which hands out one
   * shared instance because it holds no providers.
   */
  public static AuthenticationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthHelper> authHelperProvider,
      Provider<SecuredStorageProvider> securedStorageProvider,
      Provider<SharedAccountHelper> sharedAccountHelperProvider,
      Provider<DeepLinkHelperImpl> deepLinkHelperProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<AppController> appControllerProvider,
      Provider<UserSessionPreference> userSessionPreferenceProvider,
      Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider,
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider) {
    return new AuthenticationViewModel_Factory(contextProvider, authHelperProvider, securedStorageProvider, sharedAccountHelperProvider, deepLinkHelperProvider, cloudControllerRepositoryProvider, appPreferenceProvider, appControllerProvider, userSessionPreferenceProvider, localConsolesInfoRepoProvider, deviceScannerProvider, consoleSystemInfoClientProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no provider lookup, so a
   * caller holding its own instances can use it directly; the argument list puts the state first
   * and then mirrors the constructor parameter order.
   */
  public static AuthenticationViewModel newInstance(AuthenticationViewState state, Context context,
      AuthHelper authHelper, SecuredStorageProvider securedStorageProvider,
      SharedAccountHelper sharedAccountHelper, DeepLinkHelperImpl deepLinkHelper,
      CloudControllerRepository cloudControllerRepository, AppPreference appPreference,
      AppController appController, UserSessionPreference userSessionPreference,
      LocalConsolesInfoRepoImpl localConsolesInfoRepo, DeviceScanner deviceScanner,
      ConsoleSystemInfoClient consoleSystemInfoClient) {
    return new AuthenticationViewModel(state, context, authHelper, securedStorageProvider, sharedAccountHelper, deepLinkHelper, cloudControllerRepository, appPreference, appController, userSessionPreference, localConsolesInfoRepo, deviceScanner, consoleSystemInfoClient);
  }
}
