package com.privovio.basebusiness;

import com.privovio.basebusiness.initializers.AppInitializers;
import com.privovio.basebusiness.unifi.UCoreStorage;
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner;
import com.privovio.basebusiness.unifi.uidb.UiDBUpdater;

import dagger.MembersInjector;

/**
 * Field injector for App. Each method writes one field directly, so those fields cannot be
 * private, and each stays null until its method runs.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  public static void injectAppInitializers(App instance, AppInitializers appInitializers) {
    instance.appInitializers = appInitializers;
  }

  public static void injectUCoreStorage(App instance, UCoreStorage uCoreStorage) {
    instance.uCoreStorage = uCoreStorage;
  }

  public static void injectDeviceScanner(App instance, DeviceScanner deviceScanner) {
    instance.deviceScanner = deviceScanner;
  }

  public static void injectUidbUpdater(App instance, UiDBUpdater.Impl uidbUpdater) {
    instance.uidbUpdater = uidbUpdater;
  }
}
