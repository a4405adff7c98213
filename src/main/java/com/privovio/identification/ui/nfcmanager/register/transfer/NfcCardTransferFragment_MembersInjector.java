package com.privovio.identification.ui.nfcmanager.register.transfer;

import dagger.MembersInjector;

public final class NfcCardTransferFragment_MembersInjector implements MembersInjector<NfcCardTransferFragment> {
  /**
   * Assigns the field directly, so toRealTransfer must stay non-private.
   */
  public static void injectToRealTransfer(NfcCardTransferFragment instance, boolean toRealTransfer) {
    instance.toRealTransfer = toRealTransfer;
  }
}
