package com.privovio.user.ui.chooseuser.move;

import dagger.MembersInjector;

/**
 * Writes the fragment's controller field directly, so the field must stay non-private.
 */
public final class MoveGroupFragment_MembersInjector implements MembersInjector<MoveGroupFragment> {
  public static void injectController(MoveGroupFragment instance, MoveGroupController controller) {
    instance.controller = controller;
  }
}
