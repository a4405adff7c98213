/*
 * Dagger members injector that sets the fragment's controller field to an instance from its
 * provider when injectMembers runs. injectController is static, so the field can also be set
 * directly, and the field must be visible from this package.
 */
package com.ui.access.ui.device.details.caller;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DirectoryManagerFragment_MembersInjector implements MembersInjector<DirectoryManagerFragment> {
  private final Provider<CallerManagerController> controllerProvider;

  public DirectoryManagerFragment_MembersInjector(
      Provider<CallerManagerController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(DirectoryManagerFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(DirectoryManagerFragment instance,
      CallerManagerController controller) {
    instance.controller = controller;
  }
}
