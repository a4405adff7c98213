/*
 * Puts a LogsV2Controller into the controller field of a LogsV2Fragment. injectMembers asks the
 * provider for a controller on each call. The static injectController sets the field directly, and
 * it needs that field to be reachable from this package.
 */
package com.ui.systemlog.ui.logs.v2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LogsV2Fragment_MembersInjector implements MembersInjector<LogsV2Fragment> {
  private final Provider<LogsV2Controller> controllerProvider;

  public LogsV2Fragment_MembersInjector(Provider<LogsV2Controller> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(LogsV2Fragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(LogsV2Fragment instance, LogsV2Controller controller) {
    instance.controller = controller;
  }
}
