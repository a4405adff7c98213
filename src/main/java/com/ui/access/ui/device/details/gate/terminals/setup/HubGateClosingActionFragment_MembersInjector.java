package com.ui.access.ui.device.details.gate.terminals.setup;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Each setter overwrites its field without a null check; the order of controller and toast
 * injection does not matter.
 */
public final class HubGateClosingActionFragment_MembersInjector implements MembersInjector<HubGateClosingActionFragment> {
  public static void injectController(HubGateClosingActionFragment instance,
      HubGateClosingActionController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(HubGateClosingActionFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
