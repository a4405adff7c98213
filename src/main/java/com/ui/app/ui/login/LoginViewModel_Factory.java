/*
 * Creates LoginViewModel objects from a LoginState given at call time and six dependencies taken
 * from providers: a secured data stream manager, the UniFi repository, app preferences, a scopes
 * validator, a device scanner and a smart connector. The providers are fixed at construction.
 * get(state) takes one value from each and passes everything to newInstance, the only method here
 * that calls the view model constructor.
 */
package com.ui.app.ui.login;

import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.controller.connector.SmartConnector;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import javax.inject.Provider;

public final class LoginViewModel_Factory {
  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<SmartConnector> smartConnectorProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get is called.
   */
  public LoginViewModel_Factory(Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<SmartConnector> smartConnectorProvider) {
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.deviceScannerProvider = deviceScannerProvider;
    this.smartConnectorProvider = smartConnectorProvider;
  }

  /**
   * The providers are read in constructor order. Nothing is checked for null; whatever each
   * provider returns goes straight to newInstance, and each call builds a new view model.
   */
  public LoginViewModel get(LoginState state) {
    return newInstance(state, securedDataStreamManagerProvider.get(), uniFiRepositoryProvider.get(), appPreferenceProvider.get(), uniFiScopesValidatorProvider.get(), deviceScannerProvider.get(), smartConnectorProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static LoginViewModel_Factory create(
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<SmartConnector> smartConnectorProvider) {
    return new LoginViewModel_Factory(securedDataStreamManagerProvider, uniFiRepositoryProvider, appPreferenceProvider, uniFiScopesValidatorProvider, deviceScannerProvider, smartConnectorProvider);
  }

  /**
   * Takes dependencies that are already built, so a LoginViewModel can be made without any
   * providers. The parameter order mirrors the LoginViewModel constructor, with the state first.
   */
  public static LoginViewModel newInstance(LoginState state,
      SecuredDataStreamManager securedDataStreamManager, UniFiRepository uniFiRepository,
      AppPreference appPreference, UniFiScopesValidator uniFiScopesValidator,
      DeviceScanner deviceScanner, SmartConnector smartConnector) {
    return new LoginViewModel(state, securedDataStreamManager, uniFiRepository, appPreference, uniFiScopesValidator, deviceScanner, smartConnector);
  }
}
