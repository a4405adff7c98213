/*
 * Builds AuthHelper instances for Dagger from eleven providers held in final fields. create()
 * wraps the providers in a factory. get() pulls one value from each provider and hands them to
 * newInstance(), which calls the AuthHelper constructor directly, so callers that already hold the
 * dependencies can skip the providers. AppController is the one dependency not resolved up front:
 * it is passed as a Lazy wrapper instead.
 */
package com.privovio.basebusiness.unifi;

import android.content.Context;

import com.ui.unifi.core.base.UniFiCore;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.notification.NotificationSubscribeImpl;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.UserSessionPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;
import com.privovio.basebusiness.unifi.account.SharedAccountHelper;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds providers rather than values, so each get() call asks them again; the factory keeps no
 * other state.
 */
public final class AuthHelper_Factory implements Factory<AuthHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<SharedAccountHelper> sharedAccountHelperProvider;

  private final Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider;

  private final Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider;

  private final Provider<UserSessionPreference> userSessionPreferenceProvider;

  private final Provider<IAppConsoleDataSource> appConsoleDataSourceProvider;

  /**
   * Unlike the other ten providers, get() never calls this one. It is only wrapped by
   * DoubleCheck.lazy, so AppController is first requested when AuthHelper calls get() on that
   * Lazy.
   */
  private final Provider<AppController> appControllerProvider;

  /**
   * Private, so instances come only from create(), which takes the providers in the same order as
   * these parameters.
   */
  private AuthHelper_Factory(Provider<Context> contextProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SharedAccountHelper> sharedAccountHelperProvider,
      Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<UserSessionPreference> userSessionPreferenceProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<AppController> appControllerProvider) {
    this.contextProvider = contextProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.sharedAccountHelperProvider = sharedAccountHelperProvider;
    this.localConsolesInfoRepoProvider = localConsolesInfoRepoProvider;
    this.notificationSubscribeImplProvider = notificationSubscribeImplProvider;
    this.userSessionPreferenceProvider = userSessionPreferenceProvider;
    this.appConsoleDataSourceProvider = appConsoleDataSourceProvider;
    this.appControllerProvider = appControllerProvider;
  }

  @Override
  public AuthHelper get() {
    // Java evaluates arguments left to right, so the ten eager providers are asked in parameter
    // order, and each call builds a new AuthHelper. DoubleCheck.lazy resolves
    // appControllerProvider at most once per returned Lazy, so repeated reads inside one
    // AuthHelper see the same AppController, while a second AuthHelper gets its own Lazy.
    return newInstance(contextProvider.get(), securedDataStreamManagerProvider.get(), uniFiCoreProvider.get(), appPreferenceProvider.get(), connectionManagerProvider.get(), sharedAccountHelperProvider.get(), localConsolesInfoRepoProvider.get(), notificationSubscribeImplProvider.get(), userSessionPreferenceProvider.get(), appConsoleDataSourceProvider.get(), DoubleCheck.lazy(appControllerProvider));
  }

  /**
   * Only stores the given providers; nothing is resolved until get() runs.
   */
  public static AuthHelper_Factory create(Provider<Context> contextProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider,
      Provider<UniFiCore> uniFiCoreProvider, Provider<AppPreference> appPreferenceProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SharedAccountHelper> sharedAccountHelperProvider,
      Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider,
      Provider<NotificationSubscribeImpl> notificationSubscribeImplProvider,
      Provider<UserSessionPreference> userSessionPreferenceProvider,
      Provider<IAppConsoleDataSource> appConsoleDataSourceProvider,
      Provider<AppController> appControllerProvider) {
    return new AuthHelper_Factory(contextProvider, securedDataStreamManagerProvider, uniFiCoreProvider, appPreferenceProvider, connectionManagerProvider, sharedAccountHelperProvider, localConsolesInfoRepoProvider, notificationSubscribeImplProvider, userSessionPreferenceProvider, appConsoleDataSourceProvider, appControllerProvider);
  }

  /**
   * Skips the providers entirely and passes the values straight through, in the same order, to the
   * AuthHelper constructor; the caller supplies AppController already wrapped in a Lazy.
   */
  public static AuthHelper newInstance(Context context,
      SecuredDataStreamManager securedDataStreamManager, UniFiCore uniFiCore,
      AppPreference appPreference, ConnectionManager connectionManager,
      SharedAccountHelper sharedAccountHelper, LocalConsolesInfoRepoImpl localConsolesInfoRepo,
      NotificationSubscribeImpl notificationSubscribeImpl,
      UserSessionPreference userSessionPreference, IAppConsoleDataSource appConsoleDataSource,
      Lazy<AppController> appControllerLazy) {
    return new AuthHelper(context, securedDataStreamManager, uniFiCore, appPreference, connectionManager, sharedAccountHelper, localConsolesInfoRepo, notificationSubscribeImpl, userSessionPreference, appConsoleDataSource, appControllerLazy);
  }
}
