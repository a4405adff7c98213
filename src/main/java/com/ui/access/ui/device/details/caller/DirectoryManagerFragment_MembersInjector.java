package com.ui.access.ui.device.details.caller;

import dagger.MembersInjector;

public final class DirectoryManagerFragment_MembersInjector implements MembersInjector<DirectoryManagerFragment> {
  /**
   * Assigns the controller field directly, so that field cannot be private.
   */
  public static void injectController(DirectoryManagerFragment instance,
      CallerManagerController controller) {
    instance.controller = controller;
  }
}
