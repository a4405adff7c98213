package com.privovio.user.ui.detail.applePass.assign;

import dagger.MembersInjector;

public final class UserTouchPassAssignFragment_MembersInjector implements MembersInjector<UserTouchPassAssignFragment> {
  public static void injectController(UserTouchPassAssignFragment instance,
      UserTouchPassAssignController controller) {
    // Assigned without a null check, so a null controller is kept.
    instance.controller = controller;
  }
}
