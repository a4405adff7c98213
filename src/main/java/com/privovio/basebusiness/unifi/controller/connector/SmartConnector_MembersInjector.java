/*
 * Fills the six field-injected dependencies of an already constructed SmartConnector.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * inject method, and SmartConnector_Factory calls those same static methods directly after
 * construction. SmartConnector's two constructor arguments lie outside this class, so it never
 * touches the network stream provider or the local connection options.
 */
package com.privovio.basebusiness.unifi.controller.connector;

import com.privovio.basebusiness.notification.NotificationSubscribeImpl;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.CloudClientRepository;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartConnector_MembersInjector implements MembersInjector<SmartConnector> {
  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider;

  private final Provider<CloudClientRepository> cloudClientRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Takes only the six field dependencies, in the same order as the last six parameters of
   * SmartConnector_Factory, since the first two go to SmartConnector's constructor instead.
   */
  public SmartConnector_MembersInjector(Provider<DeviceScanner> deviceScannerProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<CloudClientRepository> cloudClientRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.deviceScannerProvider = deviceScannerProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.notificationSubscribeImplProvider = notificationSubscribeImplProvider;
    this.cloudClientRepositoryProvider = cloudClientRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  public static MembersInjector<SmartConnector> create(
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<CloudClientRepository> cloudClientRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new SmartConnector_MembersInjector(deviceScannerProvider, securedDataStreamManagerProvider, appPreferenceProvider, notificationSubscribeImplProvider, cloudClientRepositoryProvider, connectionManagerProvider);
  }

  @Override
  public void injectMembers(SmartConnector instance) {
    injectDeviceScanner(instance, deviceScannerProvider.get());
    injectSecuredDataStreamManager(instance, securedDataStreamManagerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectNotificationSubscribeImpl(instance, notificationSubscribeImplProvider.get());
    injectCloudClientRepository(instance, cloudClientRepositoryProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  /**
   * Writes directly to SmartConnector's fields, which therefore cannot be private; there is no
   * null check, so a null argument is stored as is.
   */
  public static void injectDeviceScanner(SmartConnector instance, DeviceScanner deviceScanner) {
    instance.deviceScanner = deviceScanner;
  }

  public static void injectSecuredDataStreamManager(SmartConnector instance,
      SecuredDataStreamManager securedDataStreamManager) {
    instance.securedDataStreamManager = securedDataStreamManager;
  }

  public static void injectAppPreference(SmartConnector instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectNotificationSubscribeImpl(SmartConnector instance,
      NotificationSubscribeImpl notificationSubscribeImpl) {
    instance.notificationSubscribeImpl = notificationSubscribeImpl;
  }

  public static void injectCloudClientRepository(SmartConnector instance,
      CloudClientRepository cloudClientRepository) {
    instance.cloudClientRepository = cloudClientRepository;
  }

  public static void injectConnectionManager(SmartConnector instance,
      ConnectionManager connectionManager) {
    // Last assignment in the sequence; once it returns, the SmartConnector holds every dependency
    // this injector handles.
    instance.connectionManager = connectionManager;
  }
}
