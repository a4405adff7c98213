package com.privovio.user.ui.chooseuser.person.user;

import dagger.MembersInjector;

public final class ChoosePersonUserFragment_MembersInjector implements
    MembersInjector<ChoosePersonUserFragment> {
  /**
   * Direct field write, so the fragment's controller must not be private.
   */
  public static void injectController(ChoosePersonUserFragment instance,
      ChoosePersonUserController controller) {
    instance.controller = controller;
  }
}
