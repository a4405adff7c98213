/*
 * Fills the controller field of an EditHolidayGroupDialogFragment for Dagger. create wraps a
 * controller provider. Each injectMembers call fetches one controller and hands it to the static
 * injectController, which assigns the field directly, so the field stays unset until injection
 * runs.
 */
package com.ui.policy.ui.holidaygroup.edit;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditHolidayGroupDialogFragment_MembersInjector implements MembersInjector<EditHolidayGroupDialogFragment> {
  private final Provider<EditHolidayGroupDialogController> controllerProvider;

  private EditHolidayGroupDialogFragment_MembersInjector(
      Provider<EditHolidayGroupDialogController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(EditHolidayGroupDialogFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static MembersInjector<EditHolidayGroupDialogFragment> create(
      Provider<EditHolidayGroupDialogController> controllerProvider) {
    return new EditHolidayGroupDialogFragment_MembersInjector(controllerProvider);
  }

  public static void injectController(EditHolidayGroupDialogFragment instance,
      EditHolidayGroupDialogController controller) {
    // Writing the field directly requires it to be visible from this package.
    instance.controller = controller;
  }
}
