/*
 * Offers two ways to fill the field dependencies of a UniFiRepository. injectMembers reads twelve
 * providers and applies the values. The static inject methods take ready values, and
 * UniFiRepository_Factory.get calls them right after construction. Both paths write the same
 * fields in the same order. A setter added here is used by the factory only if its get also calls
 * it.
 */
package com.privovio.basebusiness.data;

import android.content.Context;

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

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets twelve fields on an existing UniFiRepository and never touches Gson, which only the
 * constructor receives. Each assigned field must stay non-private in com.privovio.basebusiness.data, or
 * the static setters stop compiling.
 */
public final class UniFiRepository_MembersInjector implements MembersInjector<UniFiRepository> {
  /**
   * Providers are stored unresolved; values are fetched only inside injectMembers, once per call.
   */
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
   * The twelve parameter types all differ, so passing providers in the wrong order fails to
   * compile.
   */
  public UniFiRepository_MembersInjector(Provider<AppPreference> appPreferenceProvider,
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
  public void injectMembers(UniFiRepository instance) {
    // Can run on an instance that already has values. Every call overwrites all twelve fields with
    // what the providers return now, and a null from a provider is stored as is.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectSystemLogPreference(instance, systemLogPreferenceProvider.get());
    injectUserProfileManager(instance, userProfileManagerProvider.get());
    // Context is set fourth, after the two preferences and the profile manager. The order matches
    // UniFiRepository_Factory.get step for step, so both paths leave an instance in the same
    // state.
    injectContext(instance, contextProvider.get());
    injectNotificationSubscribeImpl(instance, notificationSubscribeImplProvider.get());
    injectCloudControllerRepository(instance, cloudControllerRepositoryProvider.get());
    injectAppConsoleDataSource(instance, appConsoleDataSourceProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectDeviceGuidInfoDao(instance, deviceGuidInfoDaoProvider.get());
    injectConsoleSettingsPreference(instance, consoleSettingsPreferenceProvider.get());
    injectUniFiScopesValidator(instance, uniFiScopesValidatorProvider.get());
    // If any earlier provider throws, this line is never reached and the instance keeps a mix of
    // new and old field values.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  public static void injectAppPreference(UniFiRepository instance, AppPreference appPreference) {
    // A plain field write with no check or copy of the argument.
    instance.appPreference = appPreference;
  }

  public static void injectSystemLogPreference(UniFiRepository instance,
      SystemLogPreference systemLogPreference) {
    instance.systemLogPreference = systemLogPreference;
  }

  public static void injectUserProfileManager(UniFiRepository instance,
      UserProfileManager userProfileManager) {
    instance.userProfileManager = userProfileManager;
  }

  public static void injectContext(UniFiRepository instance, Context context) {
    // Stores the Context reference as given, so the repository keeps that Context reachable for as
    // long as the repository lives.
    instance.context = context;
  }

  public static void injectNotificationSubscribeImpl(UniFiRepository instance,
      NotificationSubscribeImpl notificationSubscribeImpl) {
    instance.notificationSubscribeImpl = notificationSubscribeImpl;
  }

  public static void injectCloudControllerRepository(UniFiRepository instance,
      CloudControllerRepository cloudControllerRepository) {
    instance.cloudControllerRepository = cloudControllerRepository;
  }

  public static void injectAppConsoleDataSource(UniFiRepository instance,
      IAppConsoleDataSource appConsoleDataSource) {
    // Takes IAppConsoleDataSource, so the stored object is whichever one the caller or provider
    // supplies.
    instance.appConsoleDataSource = appConsoleDataSource;
  }

  public static void injectConnectionManager(UniFiRepository instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectDeviceGuidInfoDao(UniFiRepository instance,
      DeviceGuidInfoDao deviceGuidInfoDao) {
    instance.deviceGuidInfoDao = deviceGuidInfoDao;
  }

  public static void injectConsoleSettingsPreference(UniFiRepository instance,
      ConsoleSettingsPreference consoleSettingsPreference) {
    instance.consoleSettingsPreference = consoleSettingsPreference;
  }

  public static void injectUniFiScopesValidator(UniFiRepository instance,
      UniFiScopesValidator uniFiScopesValidator) {
    // UserProfileManager gets the same validator type through its own injector; whether both
    // receive one shared object depends on how that provider is bound.
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectRetrofitManager(UniFiRepository instance,
      RetrofitManager retrofitManager) {
    // The last field written. When the provider produces RetrofitManager through
    // RetrofitManager_Factory.get, the object stored here already has its Gson set.
    instance.retrofitManager = retrofitManager;
  }
}
