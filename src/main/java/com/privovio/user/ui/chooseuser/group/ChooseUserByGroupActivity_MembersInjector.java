package com.privovio.user.ui.chooseuser.group;

import dagger.MembersInjector;

/**
 * Sets the activity's controller field; that field must stay non-private for this direct write.
 */
public final class ChooseUserByGroupActivity_MembersInjector implements MembersInjector<ChooseUserByGroupActivity> {
  public static void injectController(ChooseUserByGroupActivity instance,
      ChooseUserByGroupController controller) {
    instance.controller = controller;
  }
}
