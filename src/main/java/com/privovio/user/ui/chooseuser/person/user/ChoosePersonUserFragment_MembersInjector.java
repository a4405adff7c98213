/*
 * Fills the controller field of a ChoosePersonUserFragment with the ChoosePersonUserController its
 * Provider returns; injectMembers fetches the value, and the static injectController only assigns
 * it, so it can also take a controller built elsewhere.
 */
package com.privovio.user.ui.chooseuser.person.user;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChoosePersonUserFragment_MembersInjector implements
    MembersInjector<ChoosePersonUserFragment> {
  private final Provider<ChoosePersonUserController> controllerProvider;

  public ChoosePersonUserFragment_MembersInjector(Provider<ChoosePersonUserController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ChoosePersonUserFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ChoosePersonUserFragment instance,
      ChoosePersonUserController controller) {
    instance.controller = controller;
  }
}
