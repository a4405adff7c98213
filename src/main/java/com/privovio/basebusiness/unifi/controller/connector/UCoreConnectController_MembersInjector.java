/*
 * Fills the dependency fields of an already constructed UCoreConnectController. Eight providers
 * are captured once at construction. Each injectMembers call asks every provider for a value and
 * passes it to a matching public static setter that writes one field on the instance. Because the
 * setters are public and static, a caller that already holds a dependency can set that single
 * field without going through a provider. Fields are written in a fixed order, from the device
 * scanner to the local consoles repository, and none of them is read here.
 */
package com.privovio.basebusiness.unifi.controller.connector;

import com.privovio.basebusiness.notification.NotificationSubscribeImpl;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.UserSessionPreference;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UCoreConnectController_MembersInjector implements MembersInjector<UCoreConnectController> {
  /**
   * The provider fields are final and set only by the private constructor, so the source of each
   * dependency cannot change after create returns.
   */
  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider;

  private final Provider<CloudControllerRepository> cloudControllerRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserSessionPreference> sessionPreferenceProvider;

  private final Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider;

  /**
   * Private, so create is the only entry point. The constructor only stores the providers and
   * calls none of them, so no dependency is built until injectMembers runs.
   */
  private UCoreConnectController_MembersInjector(
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSessionPreference> sessionPreferenceProvider,
      Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider) {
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
   * Returns a new injector on each call. Nothing is cached here, so two injectors made from the
   * same providers are independent objects.
   */
  public static MembersInjector<UCoreConnectController> create(
      Provider<DeviceScanner> deviceScannerProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSessionPreference> sessionPreferenceProvider,
      Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider) {
    return new UCoreConnectController_MembersInjector(deviceScannerProvider, securedDataStreamManagerProvider, appPreferenceProvider, notificationSubscribeImplProvider, cloudControllerRepositoryProvider, connectionManagerProvider, sessionPreferenceProvider, localConsolesInfoRepoProvider);
  }

  /**
   * Calls get on every provider each time it runs. Injecting the same instance twice therefore
   * overwrites all eight fields, with new objects unless a provider returns a shared one.
   */
  @Override
  public void injectMembers(UCoreConnectController instance) {
    // If any get throws, the fields already assigned keep their new values and the remaining
    // fields keep their old ones.
    injectDeviceScanner(instance, deviceScannerProvider.get());
    injectSecuredDataStreamManager(instance, securedDataStreamManagerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectNotificationSubscribeImpl(instance, notificationSubscribeImplProvider.get());
    injectCloudControllerRepository(instance, cloudControllerRepositoryProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectSessionPreference(instance, sessionPreferenceProvider.get());
    injectLocalConsolesInfoRepo(instance, localConsolesInfoRepoProvider.get());
  }

  /**
   * A plain assignment into the controller's field, so that field must be visible from this
   * package. A null argument is stored as is.
   */
  public static void injectDeviceScanner(UCoreConnectController instance, DeviceScanner deviceScanner) {
    instance.deviceScanner = deviceScanner;
  }

  public static void injectSecuredDataStreamManager(UCoreConnectController instance,
      SecuredDataStreamManager securedDataStreamManager) {
    instance.securedDataStreamManager = securedDataStreamManager;
  }

  public static void injectAppPreference(UCoreConnectController instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectNotificationSubscribeImpl(UCoreConnectController instance,
      NotificationSubscribeImpl notificationSubscribeImpl) {
    instance.notificationSubscribeImpl = notificationSubscribeImpl;
  }

  public static void injectCloudControllerRepository(UCoreConnectController instance,
      CloudControllerRepository cloudControllerRepository) {
    instance.cloudControllerRepository = cloudControllerRepository;
  }

  public static void injectConnectionManager(UCoreConnectController instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectSessionPreference(UCoreConnectController instance,
      UserSessionPreference sessionPreference) {
    instance.sessionPreference = sessionPreference;
  }

  public static void injectLocalConsolesInfoRepo(UCoreConnectController instance,
      LocalConsolesInfoRepoImpl localConsolesInfoRepo) {
    instance.localConsolesInfoRepo = localConsolesInfoRepo;
  }
}
