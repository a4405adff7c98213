/*
 * Gives a ChooseDoorGuardFragment its ChooseDoorGuardController. injectMembers asks the stored
 * provider for a controller and passes it to the static setter, which writes the fragment's field
 * directly, so that field must be reachable from this package.
 */
package com.privovio.user.ui.chooseuser.doorguard;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChooseDoorGuardFragment_MembersInjector implements MembersInjector<ChooseDoorGuardFragment> {
  private final Provider<ChooseDoorGuardController> controllerProvider;

  public ChooseDoorGuardFragment_MembersInjector(
      Provider<ChooseDoorGuardController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ChooseDoorGuardFragment instance) {
    // Whether two fragments share one controller depends only on what the provider returns on each
    // get.
    injectController(instance, controllerProvider.get());
  }

  public static MembersInjector<ChooseDoorGuardFragment> create(
      Provider<ChooseDoorGuardController> controllerProvider) {
    return new ChooseDoorGuardFragment_MembersInjector(controllerProvider);
  }

  /**
   * Lets a caller set the controller directly, bypassing the provider.
   */
  public static void injectController(ChooseDoorGuardFragment instance,
      ChooseDoorGuardController controller) {
    instance.controller = controller;
  }
}
