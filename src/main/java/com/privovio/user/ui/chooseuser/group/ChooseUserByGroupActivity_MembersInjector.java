/*
 * Fills the controller field of a ChooseUserByGroupActivity from a Provider: injectMembers fetches
 * the value and passes it to the static injectController, which only assigns it and can also take
 * a controller built elsewhere.
 */
package com.privovio.user.ui.chooseuser.group;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseUserByGroupActivity_MembersInjector implements MembersInjector<ChooseUserByGroupActivity> {
  private final Provider<ChooseUserByGroupController> controllerProvider;

  public ChooseUserByGroupActivity_MembersInjector(Provider<ChooseUserByGroupController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ChooseUserByGroupActivity instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ChooseUserByGroupActivity instance,
      ChooseUserByGroupController controller) {
    // The activity field must stay visible within this package for this assignment to compile.
    instance.controller = controller;
  }
}
