package com.ui.access.ui.device.details.uah.doorguard;

import dagger.MembersInjector;

/**
 * controller is assigned directly and is null until this runs.
 */
public final class AccessDoorGuardFragment_MembersInjector implements MembersInjector<AccessDoorGuardFragment> {
  public static void injectController(AccessDoorGuardFragment instance,
      AccessDoorGuardController controller) {
    instance.controller = controller;
  }
}
