package com.ui.app.ui.debug.console;

import dagger.MembersInjector;

public final class ConsoleConnectStatActivity_MembersInjector implements MembersInjector<ConsoleConnectStatActivity> {
  /**
   * Stores the controller in the activity field with no null check.
   */
  public static void injectConnectStatController(ConsoleConnectStatActivity instance,
      ConsoleConnectStatController connectStatController) {
    instance.connectStatController = connectStatController;
  }
}
