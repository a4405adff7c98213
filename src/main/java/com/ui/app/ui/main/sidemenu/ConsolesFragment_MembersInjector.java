/*
 * Gives a ConsolesFragment its ConsoleController: injectMembers takes one from the provider, and
 * the static setter assigns it to the fragment's controller field, replacing any earlier one.
 */
package com.ui.app.ui.main.sidemenu;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConsolesFragment_MembersInjector implements MembersInjector<ConsolesFragment> {
  private final Provider<ConsoleController> controllerProvider;

  public ConsolesFragment_MembersInjector(Provider<ConsoleController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ConsolesFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ConsolesFragment instance, ConsoleController controller) {
    instance.controller = controller;
  }
}
