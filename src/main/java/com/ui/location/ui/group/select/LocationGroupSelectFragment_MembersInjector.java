/*
 * Dagger members injector that sets LocationGroupSelectFragment's controller field; injectMembers
 * fetches a controller from the provider on each call and passes it to the static
 * injectController, which assigns it directly.
 */
package com.ui.location.ui.group.select;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationGroupSelectFragment_MembersInjector implements MembersInjector<LocationGroupSelectFragment> {
  @Override
  public void injectMembers(LocationGroupSelectFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  private final Provider<LocationGroupSelectController> controllerProvider;

  public LocationGroupSelectFragment_MembersInjector(
      Provider<LocationGroupSelectController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static void injectController(LocationGroupSelectFragment instance,
      LocationGroupSelectController controller) {
    // Writes the field directly, so it must not be private.
    instance.controller = controller;
  }
}
