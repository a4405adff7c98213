/*
 * Sets the controller field of a MoveGroupFragment: injectMembers reads a MoveGroupController from
 * the provider and passes it to the static injectController, which only assigns it.
 */
package com.privovio.user.ui.chooseuser.move;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoveGroupFragment_MembersInjector implements MembersInjector<MoveGroupFragment> {
  private final Provider<MoveGroupController> controllerProvider;

  public MoveGroupFragment_MembersInjector(Provider<MoveGroupController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(MoveGroupFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(MoveGroupFragment instance, MoveGroupController controller) {
    instance.controller = controller;
  }
}
