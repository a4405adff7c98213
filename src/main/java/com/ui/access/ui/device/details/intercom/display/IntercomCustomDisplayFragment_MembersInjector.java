package com.ui.access.ui.device.details.intercom.display;

import dagger.MembersInjector;

/**
 * Assigns the controller field directly; a later call replaces an earlier value.
 */
public final class IntercomCustomDisplayFragment_MembersInjector implements MembersInjector<IntercomCustomDisplayFragment> {
  public static void injectController(IntercomCustomDisplayFragment instance,
      IntercomCustomDisplayController controller) {
    instance.controller = controller;
  }
}
