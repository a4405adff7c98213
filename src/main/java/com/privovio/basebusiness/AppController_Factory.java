/*
 * Builds an AppController by taking one value from each of four Dagger providers and passing them
 * to its constructor in a fixed order. create wraps the providers and get resolves them at call
 * time. newInstance builds from values the caller already has and touches no provider.
 */
package com.privovio.basebusiness;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager;
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppController_Factory implements Factory<AppController> {
  private final Provider<UCoreConnectController> connectControllerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<AuthHelper> authHelperProvider;

  /**
   * Private, so create is the only entry point; the providers are only stored here and none is
   * called until get runs.
   */
  private AppController_Factory(Provider<UCoreConnectController> connectControllerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AuthHelper> authHelperProvider) {
    this.connectControllerProvider = connectControllerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public AppController get() {
    // Java evaluates arguments left to right, so the providers are asked in the order connect
    // controller, preference, connection manager, auth helper. Each get call asks all four again,
    // so whether calls share instances depends on how those providers are bound.
    return newInstance(connectControllerProvider.get(), appPreferenceProvider.get(), connectionManagerProvider.get(), authHelperProvider.get());
  }

  public static AppController_Factory create(
      Provider<UCoreConnectController> connectControllerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AuthHelper> authHelperProvider) {
    return new AppController_Factory(connectControllerProvider, appPreferenceProvider, connectionManagerProvider, authHelperProvider);
  }

  public static AppController newInstance(UCoreConnectController connectController,
      AppPreference appPreference, ConnectionManager connectionManager, AuthHelper authHelper) {
    return new AppController(connectController, appPreference, connectionManager, authHelper);
  }
}
