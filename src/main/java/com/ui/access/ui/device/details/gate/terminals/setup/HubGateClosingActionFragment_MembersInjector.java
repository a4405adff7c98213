/*
 * Supplies a HubGateClosingActionFragment with its controller and toast helper. injectMembers
 * draws one object from each Dagger provider and passes it to a static setter that assigns the
 * fragment's field.
 */
package com.ui.access.ui.device.details.gate.terminals.setup;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HubGateClosingActionFragment_MembersInjector implements MembersInjector<HubGateClosingActionFragment> {
  private final Provider<HubGateClosingActionController> controllerProvider;
  private final Provider<AppToast> appToastProvider;

  public HubGateClosingActionFragment_MembersInjector(Provider<HubGateClosingActionController> controllerProvider, Provider<AppToast> appToastProvider) {
    this.controllerProvider = controllerProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public void injectMembers(HubGateClosingActionFragment instance) {
    // The controller is assigned before the toast helper, so if the controller provider throws
    // from get(), the toast field is left unset.
    injectController(instance, controllerProvider.get());
    injectAppToast(instance, appToastProvider.get());
  }

  public static void injectController(HubGateClosingActionFragment instance,
      HubGateClosingActionController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(HubGateClosingActionFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
