/*
 * Builds LocalAuthViewModel instances from a caller-supplied SavedStateHandle plus six
 * dependencies taken from providers held since construction. create stores the providers, get
 * resolves each one at call time and passes the values with the handle to newInstance, and
 * newInstance calls the constructor. LocalAuthViewModel_Factory_Impl wraps this class and forwards
 * its create to get.
 */
package com.ui.app.ui.authentication.local;

import androidx.lifecycle.SavedStateHandle;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.unifi.AuthHelper;
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl;
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient;

import dagger.internal.Provider;

public final class LocalAuthViewModel_Factory {
  private final Provider<DeviceScanner> deviceScannerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider;

  private final Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider;

  private final Provider<AppController> appControllerProvider;

  /**
   * Private so that instances come only from create; the providers are stored unresolved until get
   * is called.
   */
  private LocalAuthViewModel_Factory(Provider<DeviceScanner> deviceScannerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AuthHelper> authHelperProvider,
      Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider,
      Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider,
      Provider<AppController> appControllerProvider) {
    this.deviceScannerProvider = deviceScannerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.authHelperProvider = authHelperProvider;
    this.consoleSystemInfoClientProvider = consoleSystemInfoClientProvider;
    this.localConsolesInfoRepoProvider = localConsolesInfoRepoProvider;
    this.appControllerProvider = appControllerProvider;
  }

  /**
   * Calls get on each of the six providers on every call, in parameter order, so each view model
   * receives whatever those bindings return at that moment; the handle is passed through
   * untouched.
   */
  public LocalAuthViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, deviceScannerProvider.get(), connectionManagerProvider.get(), authHelperProvider.get(), consoleSystemInfoClientProvider.get(), localConsolesInfoRepoProvider.get(), appControllerProvider.get());
  }

  public static LocalAuthViewModel_Factory create(Provider<DeviceScanner> deviceScannerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<AuthHelper> authHelperProvider,
      Provider<ConsoleSystemInfoClient> consoleSystemInfoClientProvider,
      Provider<LocalConsolesInfoRepoImpl> localConsolesInfoRepoProvider,
      Provider<AppController> appControllerProvider) {
    return new LocalAuthViewModel_Factory(deviceScannerProvider, connectionManagerProvider, authHelperProvider, consoleSystemInfoClientProvider, localConsolesInfoRepoProvider, appControllerProvider);
  }

  /**
   * Takes values that are already resolved, handle first and then in the same order as the
   * LocalAuthViewModel constructor, so a view model can be built without any providers.
   */
  public static LocalAuthViewModel newInstance(SavedStateHandle savedStateHandle,
      DeviceScanner deviceScanner, ConnectionManager connectionManager, AuthHelper authHelper,
      ConsoleSystemInfoClient consoleSystemInfoClient,
      LocalConsolesInfoRepoImpl localConsolesInfoRepo, AppController appController) {
    return new LocalAuthViewModel(savedStateHandle, deviceScanner, connectionManager, authHelper, consoleSystemInfoClient, localConsolesInfoRepo, appController);
  }
}
