/*
 * Fills the single controller field of NfcCardRegisterResultFragment from a provider fixed at
 * construction. injectMembers pulls one controller per call and assigns it through the static
 * injectController, which writes the field directly.
 */
package com.privovio.identification.ui.nfcmanager.register;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NfcCardRegisterResultFragment_MembersInjector implements MembersInjector<NfcCardRegisterResultFragment> {
  private final Provider<NfcCardRegisterResultController> controllerProvider;

  public NfcCardRegisterResultFragment_MembersInjector(Provider<NfcCardRegisterResultController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(NfcCardRegisterResultFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice can replace its
    // controller.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(NfcCardRegisterResultFragment instance,
      NfcCardRegisterResultController controller) {
    instance.controller = controller;
  }
}
