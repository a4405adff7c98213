/*
 * Sets the controller, toast and server holder on a TouchPassDetailFragment by assigning its
 * fields directly. injectMembers draws one value from each provider and applies them in that fixed
 * order through the static setters.
 */
package com.privovio.identification.ui.touchpass.detail;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TouchPassDetailFragment_MembersInjector implements MembersInjector<TouchPassDetailFragment> {
  private final Provider<TouchPassDetailController> controllerProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  public TouchPassDetailFragment_MembersInjector(Provider<TouchPassDetailController> controllerProvider, Provider<AppToast> appToastProvider, Provider<ServerHolder> serverHolderProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  @Override
  public void injectMembers(TouchPassDetailFragment instance) {
    // These are plain assignments, so injectMembers has to run before fragment code reads
    // controller, appToast or serverHolder. This class does not set them at any other point.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectServerHolder(instance, serverHolderProvider.get());
  }

  public static void injectController(TouchPassDetailFragment instance,
      TouchPassDetailController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(TouchPassDetailFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectServerHolder(TouchPassDetailFragment instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
