/*
 * Builds UCoreConnectController objects in two stages. The constructor receives the network stream
 * provider, the local connection options provider and AuthHelper. Eight further dependencies are
 * then written into fields through the static setters of UCoreConnectController_MembersInjector.
 * The factory keeps eleven providers and resolves all of them inside get(), so the controller is
 * complete only after get() returns.
 */
package com.privovio.basebusiness.unifi.controller.connector;

import com.privovio.basebusiness.notification.NotificationSubscribeImpl;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.UserSessionPreference;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.connect.LocalConnectionOptionsProvider;
import com.privovio.basebusiness.unifi.connect.NetworkStreamProviderImpl;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UCoreConnectController_Factory implements Factory<UCoreConnectController> {
  /**
   * The first three providers feed the constructor. The remaining eight feed field injection after
   * construction.
   */
  private final Provider<NetworkStreamProviderImpl> networkStreamProvider;

  private final Provider<LocalConnectionOptionsProvider.Impl> localConnectionOptionsProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider;

  private final Provider<CloudControllerRepository> cloudControllerRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserSessionPreference> sessionPreferenceProvider;

  private final Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider;

  /**
   * Private, so factories come only from create(), which takes the providers in the same order.
   */
  private UCoreConnectController_Factory(Provider<NetworkStreamProviderImpl> networkStreamProvider,
      Provider<LocalConnectionOptionsProvider.Impl> localConnectionOptionsProvider,
      Provider<AuthHelper> authHelperProvider, Provider<DeviceScanner> deviceScannerProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSessionPreference> sessionPreferenceProvider,
      Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider) {
    this.networkStreamProvider = networkStreamProvider;
    this.localConnectionOptionsProvider = localConnectionOptionsProvider;
    this.authHelperProvider = authHelperProvider;
    this.deviceScannerProvider = deviceScannerProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.notificationSubscribeImplProvider = notificationSubscribeImplProvider;
    this.cloudControllerRepositoryProvider = cloudControllerRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.sessionPreferenceProvider = sessionPreferenceProvider;
    this.localConsolesInfoRepoProvider = localConsolesInfoRepoProvider;
  }

  /**
   * Each call returns a new controller and asks all eleven providers again.
   */
  @Override
  public UCoreConnectController get() {
    // The constructor runs before any injected field is set, so code in UCoreConnectController's
    // constructor cannot use deviceScanner, connectionManager or the other field-injected
    // dependencies. They are still unset at that point.
    UCoreConnectController instance = newInstance(networkStreamProvider.get(), localConnectionOptionsProvider.get(), authHelperProvider.get());
    // Fields are set in this order, from deviceScanner through localConsolesInfoRepo. If a
    // provider throws partway, the controller is dropped with only some fields set, and nothing is
    // returned.
    UCoreConnectController_MembersInjector.injectDeviceScanner(instance, deviceScannerProvider.get());
    UCoreConnectController_MembersInjector.injectSecuredDataStreamManager(instance, securedDataStreamManagerProvider.get());
    UCoreConnectController_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    UCoreConnectController_MembersInjector.injectNotificationSubscribeImpl(instance, notificationSubscribeImplProvider.get());
    UCoreConnectController_MembersInjector.injectCloudControllerRepository(instance, cloudControllerRepositoryProvider.get());
    // ConnectionManager is taken from its own provider here. Whether it is the same object other
    // classes receive depends on how that provider is bound.
    UCoreConnectController_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    UCoreConnectController_MembersInjector.injectSessionPreference(instance, sessionPreferenceProvider.get());
    // Last injected field. Once this returns, every dependency the factory knows about has been
    // supplied.
    UCoreConnectController_MembersInjector.injectLocalConsolesInfoRepo(instance, localConsolesInfoRepoProvider.get());
    return instance;
  }

  /**
   * The order of parameters matches the private constructor. Keep the three constructor
   * dependencies first so they line up with newInstance().
   */
  public static UCoreConnectController_Factory create(
      Provider<NetworkStreamProviderImpl> networkStreamProvider,
      Provider<LocalConnectionOptionsProvider.Impl> localConnectionOptionsProvider,
      Provider<AuthHelper> authHelperProvider, Provider<DeviceScanner> deviceScannerProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSessionPreference> sessionPreferenceProvider,
      Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider) {
    return new UCoreConnectController_Factory(networkStreamProvider, localConnectionOptionsProvider, authHelperProvider, deviceScannerProvider, securedDataStreamManagerProvider, appPreferenceProvider, notificationSubscribeImplProvider, cloudControllerRepositoryProvider, connectionManagerProvider, sessionPreferenceProvider, localConsolesInfoRepoProvider);
  }

  /**
   * Returns a controller whose eight field-injected dependencies have not been set by this method.
   * Callers using it directly must run the member injector or set those fields themselves before
   * use.
   */
  public static UCoreConnectController newInstance(NetworkStreamProviderImpl networkStreamProvider,
      LocalConnectionOptionsProvider.Impl localConnectionOptionsProvider,
      AuthHelper authHelper) {
    return new UCoreConnectController(networkStreamProvider, localConnectionOptionsProvider, authHelper);
  }
}
