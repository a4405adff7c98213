package com.ui.chooseresource.ui.location.v2;

import dagger.MembersInjector;

public final class ChooseResourceV2Fragment_MembersInjector implements MembersInjector<ChooseResourceV2Fragment> {
  /**
   * Writes the field directly, and a null controller is stored as given.
   */
  public static void injectController(ChooseResourceV2Fragment instance,
      ChooseResourceV2Controller controller) {
    instance.controller = controller;
  }
}
