/*
 * Builds SmartConnector objects in two stages: the network stream provider and the local
 * connection options go to the constructor, and the other six dependencies are then written into
 * fields through SmartConnector_MembersInjector. The factory keeps one provider per dependency,
 * eight in all, and each get call reads every one of them in turn. Because of this split,
 * SmartConnector's constructor can use only its two arguments, and the scanner, secured stream
 * manager, preferences, notification subscriber, cloud repository and connection manager are set
 * only after it returns.
 */
package com.privovio.basebusiness.unifi.controller.connector;

import com.privovio.basebusiness.notification.NotificationSubscribeImpl;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.CloudClientRepository;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.connect.LocalConnectionOptionsProvider;
import com.privovio.basebusiness.unifi.connect.NetworkStreamProviderImpl;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartConnector_Factory implements Factory<SmartConnector> {
  private final Provider<NetworkStreamProviderImpl> networkStreamProvider;

  private final Provider<LocalConnectionOptionsProvider.Impl> localConnectionOptionsProvider;

  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider;

  private final Provider<CloudClientRepository> cloudClientRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public SmartConnector_Factory(Provider<NetworkStreamProviderImpl> networkStreamProvider,
      Provider<LocalConnectionOptionsProvider.Impl> localConnectionOptionsProvider,
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<CloudClientRepository> cloudClientRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.networkStreamProvider = networkStreamProvider;
    this.localConnectionOptionsProvider = localConnectionOptionsProvider;
    this.deviceScannerProvider = deviceScannerProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.notificationSubscribeImplProvider = notificationSubscribeImplProvider;
    this.cloudClientRepositoryProvider = cloudClientRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public SmartConnector get() {
    // Only the two constructor dependencies are requested before construction; the other six
    // providers are read after this line, so if one of them throws, the partly filled
    // SmartConnector is never returned.
    SmartConnector instance = newInstance(networkStreamProvider.get(), localConnectionOptionsProvider.get());
    // Fields are injected in provider declaration order, scanner first and connection manager
    // last; any SmartConnector logic that reads these fields must run after this block rather than
    // in its constructor.
    SmartConnector_MembersInjector.injectDeviceScanner(instance, deviceScannerProvider.get());
    SmartConnector_MembersInjector.injectSecuredDataStreamManager(instance, securedDataStreamManagerProvider.get());
    SmartConnector_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    SmartConnector_MembersInjector.injectNotificationSubscribeImpl(instance, notificationSubscribeImplProvider.get());
    SmartConnector_MembersInjector.injectCloudClientRepository(instance, cloudClientRepositoryProvider.get());
    SmartConnector_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    return instance;
  }

  public static SmartConnector_Factory create(
      Provider<NetworkStreamProviderImpl> networkStreamProvider,
      Provider<LocalConnectionOptionsProvider.Impl> localConnectionOptionsProvider,
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<CloudClientRepository> cloudClientRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new SmartConnector_Factory(networkStreamProvider, localConnectionOptionsProvider, deviceScannerProvider, securedDataStreamManagerProvider, appPreferenceProvider, notificationSubscribeImplProvider, cloudClientRepositoryProvider, connectionManagerProvider);
  }

  /**
   * Constructs a SmartConnector with only its two constructor dependencies, leaving the six
   * injected fields unset, so a caller using this directly needs SmartConnector_MembersInjector to
   * finish the object.
   */
  public static SmartConnector newInstance(NetworkStreamProviderImpl networkStreamProvider,
      LocalConnectionOptionsProvider.Impl localConnectionOptionsProvider) {
    return new SmartConnector(networkStreamProvider, localConnectionOptionsProvider);
  }
}
