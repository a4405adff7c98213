/*
 * A Dagger members injector that fills the fragment's controller field. injectMembers draws one
 * controller from the provider on each call and assigns it through the static injectController,
 * which can also be called directly with an existing controller.
 */
package com.ui.access.ui.device.details.caller.group;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallerReceiverGroupFragment_MembersInjector implements MembersInjector<CallerReceiverGroupFragment> {
  private final Provider<CallerReceiverGroupController> controllerProvider;

  public CallerReceiverGroupFragment_MembersInjector(
      Provider<CallerReceiverGroupController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(CallerReceiverGroupFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CallerReceiverGroupFragment instance,
      CallerReceiverGroupController controller) {
    instance.controller = controller;
  }
}
