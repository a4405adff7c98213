/*
 * Sets the fragment's toRealTransfer field from a Boolean provider after the fragment already
 * exists, so the field is not yet set while the fragment is being constructed.
 */
package com.privovio.identification.ui.register.transfer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NfcCardTransferFragment_MembersInjector implements MembersInjector<NfcCardTransferFragment> {
  private final Provider<Boolean> toRealTransferProvider;

  public NfcCardTransferFragment_MembersInjector(Provider<Boolean> toRealTransferProvider) {
    this.toRealTransferProvider = toRealTransferProvider;
  }

  @Override
  public void injectMembers(NfcCardTransferFragment instance) {
    // The provider is asked again on every call, and its Boolean is unboxed here, so a null from
    // it would throw NullPointerException.
    injectToRealTransfer(instance, toRealTransferProvider.get());
  }

  public static void injectToRealTransfer(NfcCardTransferFragment instance,
      boolean toRealTransfer) {
    instance.toRealTransfer = toRealTransfer;
  }
}
