package com.ui.systemlog.ui.logs.v2;

import dagger.MembersInjector;

public final class LogsV2Fragment_MembersInjector implements MembersInjector<LogsV2Fragment> {
  /**
   * Writes the field directly, so the controller field must stay reachable from this package.
   */
  public static void injectController(LogsV2Fragment instance, LogsV2Controller controller) {
    instance.controller = controller;
  }
}
