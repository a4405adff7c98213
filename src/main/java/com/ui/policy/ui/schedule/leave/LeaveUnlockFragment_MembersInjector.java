package com.ui.policy.ui.schedule.leave;

import dagger.MembersInjector;

public final class LeaveUnlockFragment_MembersInjector implements MembersInjector<LeaveUnlockFragment> {
  /**
   * Writes the field directly, so controller stays unset until this method runs.
   */
  public static void injectController(LeaveUnlockFragment instance,
      LeaveUnlockController controller) {
    instance.controller = controller;
  }
}
