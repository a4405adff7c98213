package com.privovio.identification.ui.nfcmanager.register;

import dagger.MembersInjector;

/**
 * Writes the controller straight into the fragment's non-private controller field.
 */
public final class NfcCardRegisterResultFragment_MembersInjector implements MembersInjector<NfcCardRegisterResultFragment> {
  public static void injectController(NfcCardRegisterResultFragment instance,
      NfcCardRegisterResultController controller) {
    instance.controller = controller;
  }
}
