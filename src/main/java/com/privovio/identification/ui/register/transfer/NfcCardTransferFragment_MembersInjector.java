package com.privovio.identification.ui.register.transfer;

import dagger.MembersInjector;

public final class NfcCardTransferFragment_MembersInjector implements MembersInjector<NfcCardTransferFragment> {
  public static void injectToRealTransfer(NfcCardTransferFragment instance,
      boolean toRealTransfer) {
    // Writes the field directly, so it cannot be private.
    instance.toRealTransfer = toRealTransfer;
  }
}
