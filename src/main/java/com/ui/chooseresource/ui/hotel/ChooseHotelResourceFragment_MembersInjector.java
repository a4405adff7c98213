/*
 * Puts a ChooseHotelResourceController into the hotel fragment. injectMembers asks the provider
 * for a controller on every call and passes it to the static injectController, which writes the
 * fragment's controller field directly.
 */
package com.ui.chooseresource.ui.hotel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseHotelResourceFragment_MembersInjector implements MembersInjector<ChooseHotelResourceFragment> {
  private final Provider<ChooseHotelResourceController> controllerProvider;

  public ChooseHotelResourceFragment_MembersInjector(
      Provider<ChooseHotelResourceController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ChooseHotelResourceFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ChooseHotelResourceFragment instance,
      ChooseHotelResourceController controller) {
    // Writes the field with no null check, so whatever the provider returned is stored as is.
    instance.controller = controller;
  }
}
