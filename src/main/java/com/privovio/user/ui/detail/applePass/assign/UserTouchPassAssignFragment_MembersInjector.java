/*
 * Supplies UserTouchPassAssignFragment with its controller by taking one value from the provider
 * and writing it into the fragment's controller field through the static setter.
 */
package com.privovio.user.ui.detail.applePass.assign;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserTouchPassAssignFragment_MembersInjector implements MembersInjector<UserTouchPassAssignFragment> {
  private final Provider<UserTouchPassAssignController> controllerProvider;

  public UserTouchPassAssignFragment_MembersInjector(Provider<UserTouchPassAssignController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(UserTouchPassAssignFragment instance) {
    // A fresh get runs per call, so a second injection overwrites the earlier controller.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(UserTouchPassAssignFragment instance,
      UserTouchPassAssignController controller) {
    instance.controller = controller;
  }
}
