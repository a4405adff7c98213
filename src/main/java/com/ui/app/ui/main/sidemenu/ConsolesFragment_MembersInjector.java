package com.ui.app.ui.main.sidemenu;

import dagger.MembersInjector;

public final class ConsolesFragment_MembersInjector implements MembersInjector<ConsolesFragment> {
  /**
   * Sets the controller field directly, so it must stay non-private.
   */
  public static void injectController(ConsolesFragment instance, ConsoleController controller) {
    instance.controller = controller;
  }
}
