/*
 * Puts a ChooseResourceController into ChooseResourceFragment. injectMembers fetches a controller
 * from the provider on each call and passes it to injectController, which sets the fragment's
 * field directly.
 */
package com.ui.chooseresource.ui.location.v1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseResourceFragment_MembersInjector implements MembersInjector<ChooseResourceFragment> {
  private final Provider<ChooseResourceController> controllerProvider;

  public ChooseResourceFragment_MembersInjector(
      Provider<ChooseResourceController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ChooseResourceFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ChooseResourceFragment instance,
      ChooseResourceController controller) {
    // No null check is made, so the provider's result is stored exactly as returned.
    instance.controller = controller;
  }
}
