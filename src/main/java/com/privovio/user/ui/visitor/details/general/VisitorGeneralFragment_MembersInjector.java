/*
 * Assigns a VisitorGeneralController from a provider to the controller field of a
 * VisitorGeneralFragment; injectController is the static form used when a controller is already in
 * hand.
 */
package com.privovio.user.ui.visitor.details.general;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VisitorGeneralFragment_MembersInjector implements MembersInjector<VisitorGeneralFragment> {
  private final Provider<VisitorGeneralController> controllerProvider;

  public VisitorGeneralFragment_MembersInjector(Provider<VisitorGeneralController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(VisitorGeneralFragment instance) {
    // One controller is fetched per injectMembers call.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(VisitorGeneralFragment instance,
      VisitorGeneralController controller) {
    instance.controller = controller;
  }
}
