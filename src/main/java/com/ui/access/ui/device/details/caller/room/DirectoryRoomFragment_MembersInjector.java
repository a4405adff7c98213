/*
 * Fills the controller field of a DirectoryRoomFragment for Dagger: injectMembers pulls a
 * DirectoryRoomController from the stored provider and hands it to the static injectController.
 */
package com.ui.access.ui.device.details.caller.room;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectoryRoomFragment_MembersInjector implements MembersInjector<DirectoryRoomFragment> {
  @Override
  public void injectMembers(DirectoryRoomFragment instance) {
    injectController(instance, mControllerProvider.get());
  }

  private final Provider<DirectoryRoomController> mControllerProvider;

  public DirectoryRoomFragment_MembersInjector(Provider<DirectoryRoomController> mControllerProvider) {
    this.mControllerProvider = mControllerProvider;
  }

  /**
   * The field is written directly, so it must be visible from this package; the argument is stored
   * as given, with no null check.
   */
  public static void injectController(DirectoryRoomFragment instance,
      DirectoryRoomController controller) {
    instance.controller = controller;
  }
}
