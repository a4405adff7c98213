package com.privovio.user.ui.chooseuser.person.group;

import dagger.MembersInjector;

public final class ChoosePersonGroupFragment_MembersInjector implements
    MembersInjector<ChoosePersonGroupFragment> {
  /**
   * Direct field write, so the fragment's controller must not be private.
   */
  public static void injectController(ChoosePersonGroupFragment instance,
      ChoosePersonGroupController controller) {
    instance.controller = controller;
  }
}
