/*
 * Fills the controller field of a ChoosePersonGroupFragment with the ChoosePersonGroupController
 * its Provider returns; injectMembers fetches the value, and the static injectController only
 * assigns it, so it can also take a controller built elsewhere.
 */
package com.privovio.user.ui.chooseuser.person.group;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChoosePersonGroupFragment_MembersInjector implements
    MembersInjector<ChoosePersonGroupFragment> {
  private final Provider<ChoosePersonGroupController> controllerProvider;

  public ChoosePersonGroupFragment_MembersInjector(Provider<ChoosePersonGroupController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ChoosePersonGroupFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ChoosePersonGroupFragment instance,
      ChoosePersonGroupController controller) {
    instance.controller = controller;
  }
}
