/*
 * Dagger members injector that sets LocationGroupFragment's controller field; each injectMembers
 * call fetches a controller from the provider and hands it to the static injectController, which
 * assigns it directly.
 */
package com.ui.location.ui.group;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationGroupFragment_MembersInjector implements MembersInjector<LocationGroupFragment> {
  @Override
  public void injectMembers(LocationGroupFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  private final Provider<LocationGroupController> controllerProvider;

  public LocationGroupFragment_MembersInjector(Provider<LocationGroupController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static void injectController(LocationGroupFragment instance,
      LocationGroupController controller) {
    // Direct field write; the field must not be private.
    instance.controller = controller;
  }
}
