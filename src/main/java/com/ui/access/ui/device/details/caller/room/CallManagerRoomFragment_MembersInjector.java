/*
 * Dagger injector that assigns the room fragment's controller. Each injectMembers call gets a
 * controller from the provider, and the static injectController writes it to the field, so a
 * caller holding a controller can use that method directly.
 */
package com.ui.access.ui.device.details.caller.room;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallManagerRoomFragment_MembersInjector implements MembersInjector<CallManagerRoomFragment> {
  private final Provider<CallManagerRoomController> controllerProvider;

  public CallManagerRoomFragment_MembersInjector(
      Provider<CallManagerRoomController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(CallManagerRoomFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CallManagerRoomFragment instance,
      CallManagerRoomController controller) {
    instance.controller = controller;
  }
}
