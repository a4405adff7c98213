/*
 * Builds SplashViewModel instances that need one value known only at creation time, the
 * SplashState, plus seven dependencies held as providers. create stores the seven providers in a
 * factory. get(state) then resolves every provider at that moment and passes the state and the
 * results to newInstance, which calls the view model constructor. The providers are read only
 * inside get, so each view model receives whatever they return when it is created, not values
 * captured when the factory was built.
 */
package com.ui.app.ui.splash;

import com.ui.app.secure.SecuredStorageProvider;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.CloudClientRepository;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.account.SharedAccountHelper;
import com.privovio.basebusiness.unifi.controller.connector.SmartConnector;

import javax.inject.Provider;

public final class SplashViewModel_Factory {
  /**
   * There is one provider per constructor dependency, and the field order matches the argument
   * order used in get and newInstance.
   */
  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<SecuredStorageProvider> securedStorageProvider;

  private final Provider<SharedAccountHelper> sharedAccountHelperProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<CloudClientRepository> cloudClientRepositoryProvider;

  private final Provider<SmartConnector> smartConnectorProvider;

  public SplashViewModel_Factory(
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredStorageProvider> securedStorageProvider,
      Provider<SharedAccountHelper> sharedAccountHelperProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<CloudClientRepository> cloudClientRepositoryProvider,
      Provider<SmartConnector> smartConnectorProvider) {
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.securedStorageProvider = securedStorageProvider;
    this.sharedAccountHelperProvider = sharedAccountHelperProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.cloudClientRepositoryProvider = cloudClientRepositoryProvider;
    this.smartConnectorProvider = smartConnectorProvider;
  }

  /**
   * Resolves the providers left to right in declaration order, so lookups happen in that order,
   * and passes the state through unchanged.
   */
  public SplashViewModel get(SplashState state) {
    return newInstance(state, securedDataStreamManagerProvider.get(), appPreferenceProvider.get(), securedStorageProvider.get(), sharedAccountHelperProvider.get(), uniFiRepositoryProvider.get(), cloudClientRepositoryProvider.get(), smartConnectorProvider.get());
  }

  /**
   * Works the same as the constructor: it stores the providers without calling any of them.
   */
  public static SplashViewModel_Factory create(
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<SecuredStorageProvider> securedStorageProvider,
      Provider<SharedAccountHelper> sharedAccountHelperProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<CloudClientRepository> cloudClientRepositoryProvider,
      Provider<SmartConnector> smartConnectorProvider) {
    return new SplashViewModel_Factory(securedDataStreamManagerProvider, appPreferenceProvider, securedStorageProvider, sharedAccountHelperProvider, uniFiRepositoryProvider, cloudClientRepositoryProvider, smartConnectorProvider);
  }

  /**
   * Builds a view model from values that are already resolved, without using the providers. The
   * argument order must stay in step with the SplashViewModel constructor.
   */
  public static SplashViewModel newInstance(SplashState state,
      SecuredDataStreamManager securedDataStreamManager, AppPreference appPreference,
      SecuredStorageProvider securedStorageProvider, SharedAccountHelper sharedAccountHelper,
      UniFiRepository uniFiRepository, CloudClientRepository cloudClientRepository,
      SmartConnector smartConnector) {
    return new SplashViewModel(state, securedDataStreamManager, appPreference, securedStorageProvider, sharedAccountHelper, uniFiRepository, cloudClientRepository, smartConnector);
  }
}
