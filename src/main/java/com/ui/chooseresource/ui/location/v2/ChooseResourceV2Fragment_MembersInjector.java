/*
 * Gives ChooseResourceV2Fragment its ChooseResourceV2Controller: injectMembers takes one from the
 * provider, and the static injectController assigns the fragment's non-private field.
 */
package com.ui.chooseresource.ui.location.v2;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChooseResourceV2Fragment_MembersInjector implements MembersInjector<ChooseResourceV2Fragment> {
  private final Provider<ChooseResourceV2Controller> controllerProvider;

  public ChooseResourceV2Fragment_MembersInjector(Provider<ChooseResourceV2Controller> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ChooseResourceV2Fragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Static, so the field can also be set without a provider.
   */
  public static void injectController(ChooseResourceV2Fragment instance,
      ChooseResourceV2Controller controller) {
    instance.controller = controller;
  }
}
