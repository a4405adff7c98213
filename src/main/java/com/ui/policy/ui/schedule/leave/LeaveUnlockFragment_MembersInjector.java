/*
 * Injects a LeaveUnlockController into a LeaveUnlockFragment, the only member set here, reading it
 * from the provider each time injectMembers runs.
 */
package com.ui.policy.ui.schedule.leave;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LeaveUnlockFragment_MembersInjector implements MembersInjector<LeaveUnlockFragment> {
  private final Provider<LeaveUnlockController> controllerProvider;

  public LeaveUnlockFragment_MembersInjector(Provider<LeaveUnlockController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(LeaveUnlockFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(LeaveUnlockFragment instance,
      LeaveUnlockController controller) {
    // Direct write, so the fragment's controller field must be accessible from this package.
    instance.controller = controller;
  }
}
