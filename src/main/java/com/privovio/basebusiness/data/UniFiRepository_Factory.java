/*
 * Builds a UniFiRepository with Gson as its only constructor argument. It then fills twelve more
 * dependencies by calling the static setters of UniFiRepository_MembersInjector one after another.
 * get is the only path here that does both steps; newInstance does only the first. create only
 * stores the thirteen providers, so no dependency is resolved when the factory itself is made.
 */
package com.privovio.basebusiness.data;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.notification.NotificationSubscribeImpl;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.ConsoleSettingsPreference;
import com.privovio.basebusiness.preference.SystemLogPreference;
import com.privovio.basebusiness.unifi.CloudControllerRepository;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.data.dao.DeviceGuidInfoDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UniFiRepository_Factory implements Factory<UniFiRepository> {
  /**
   * The only provider whose value goes into the constructor; the other twelve feed field setters
   * after construction.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<SystemLogPreference> systemLogPreferenceProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider;

  private final Provider<CloudControllerRepository> cloudControllerRepositoryProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<DeviceGuidInfoDao> deviceGuidInfoDaoProvider;

  private final Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  /**
   * All thirteen parameter types differ, so a mismatch in order between create and this
   * constructor shows up as a compile error rather than a silent swap.
   */
  private UniFiRepository_Factory(Provider<Gson> gsonProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<SystemLogPreference> systemLogPreferenceProvider,
      Provider<UserProfileManager> userProfileManagerProvider, Provider<Context> contextProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<DeviceGuidInfoDao> deviceGuidInfoDaoProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.systemLogPreferenceProvider = systemLogPreferenceProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.contextProvider = contextProvider;
    this.notificationSubscribeImplProvider = notificationSubscribeImplProvider;
    this.cloudControllerRepositoryProvider = cloudControllerRepositoryProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.deviceGuidInfoDaoProvider = deviceGuidInfoDaoProvider;
    this.consoleSettingsPreferenceProvider = consoleSettingsPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public UniFiRepository get() {
    // Gson is resolved and the object constructed before any field provider is touched. The
    // UniFiRepository constructor therefore cannot rely on any of the twelve fields, which are all
    // null at that point.
    UniFiRepository instance = newInstance(gsonProvider.get());
    // From here the fields are set strictly in the listed order. If one provider throws, get ends
    // with that exception and returns no instance, and the later setters never run.
    UniFiRepository_MembersInjector.injectAppPreference(instance, appPreferenceProvider.get());
    UniFiRepository_MembersInjector.injectSystemLogPreference(instance, systemLogPreferenceProvider.get());
    UniFiRepository_MembersInjector.injectUserProfileManager(instance, userProfileManagerProvider.get());
    UniFiRepository_MembersInjector.injectContext(instance, contextProvider.get());
    UniFiRepository_MembersInjector.injectNotificationSubscribeImpl(instance, notificationSubscribeImplProvider.get());
    UniFiRepository_MembersInjector.injectCloudControllerRepository(instance, cloudControllerRepositoryProvider.get());
    UniFiRepository_MembersInjector.injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    UniFiRepository_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    UniFiRepository_MembersInjector.injectDeviceGuidInfoDao(instance, deviceGuidInfoDaoProvider.get());
    UniFiRepository_MembersInjector.injectConsoleSettingsPreference(instance, consoleSettingsPreferenceProvider.get());
    UniFiRepository_MembersInjector.injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    // Each provider is called exactly once per get. A binding that creates new objects yields
    // fresh ones for every UniFiRepository, while a scoped binding yields one shared instance.
    UniFiRepository_MembersInjector.injectRetrofitManager(instance, retrofitManagerProvider.get());
    // The setters do no null checks, so the returned instance holds whatever each provider
    // returned, including null.
    return instance;
  }

  /**
   * The only way to obtain this factory, since the constructor is private; it forwards the
   * thirteen providers unchanged.
   */
  public static UniFiRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<SystemLogPreference> systemLogPreferenceProvider,
      Provider<UserProfileManager> userProfileManagerProvider, Provider<Context> contextProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<CloudControllerRepository> cloudControllerRepositoryProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<DeviceGuidInfoDao> deviceGuidInfoDaoProvider,
      Provider<ConsoleSettingsPreference> consoleSettingsPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new UniFiRepository_Factory(gsonProvider, appPreferenceProvider, systemLogPreferenceProvider, userProfileManagerProvider, contextProvider, notificationSubscribeImplProvider, cloudControllerRepositoryProvider, appConsoleDataSourceProvider, connectionManagerProvider, deviceGuidInfoDaoProvider, consoleSettingsPreferenceProvider, uniFiScopesValidatorProvider, retrofitManagerProvider);
  }

  /**
   * Constructs with Gson alone; an instance made this way has all twelve injected fields unset
   * until the matching UniFiRepository_MembersInjector setters are called.
   */
  public static UniFiRepository newInstance(Gson gson) {
    return new UniFiRepository(gson);
  }
}
