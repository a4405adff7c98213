package com.privovio.user.ui.detail.face;

import dagger.MembersInjector;

public final class UserFaceListFragment_MembersInjector implements MembersInjector<UserFaceListFragment> {
  /**
   * Stores the controller on the fragment; nothing checks for null.
   */
  public static void injectController(UserFaceListFragment instance, UserFaceController controller) {
    instance.controller = controller;
  }
}
