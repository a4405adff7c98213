/*
 * Fills the controller and serverHolder fields of a TouchPassLogFragment from two providers
 * captured at construction. On every call, injectMembers asks each provider for a value and
 * assigns the controller first, then the server holder. The two static setters let either field be
 * assigned on its own with a value already at hand.
 */
package com.privovio.identification.ui.touchpass.detail.log;

import com.privovio.basebusiness.ServerHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TouchPassLogFragment_MembersInjector implements MembersInjector<TouchPassLogFragment> {
  private final Provider<TouchPassLogController> controllerProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  public TouchPassLogFragment_MembersInjector(Provider<TouchPassLogController> controllerProvider, Provider<ServerHolder> serverHolderProvider) {
    this.controllerProvider = controllerProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(TouchPassLogFragment instance) {
    // If the controller provider throws, serverHolder is never assigned.
    injectController(instance, controllerProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
  }

  public static void injectController(TouchPassLogFragment instance,
      TouchPassLogController controller) {
    instance.controller = controller;
  }

  public static void injectServerHolder(TouchPassLogFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
