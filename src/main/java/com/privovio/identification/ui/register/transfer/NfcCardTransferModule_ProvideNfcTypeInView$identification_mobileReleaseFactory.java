/*
 * Supplies the NfcCardTransferView by asking the module for it, with a fragment taken from the
 * fragment provider on each get(). Unlike the NFC result factory, it rejects a null view before
 * returning it, so any caller of get() can rely on a non-null view.
 */
package com.privovio.identification.ui.register.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcCardTransferModule_ProvideNfcTypeInView$identification_mobileReleaseFactory implements Factory<NfcCardTransferView> {
  private final NfcCardTransferModule module;

  private final Provider<NfcCardTransferFragment> fragmentProvider;

  public NfcCardTransferModule_ProvideNfcTypeInView$identification_mobileReleaseFactory(
      NfcCardTransferModule module, Provider<NfcCardTransferFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NfcCardTransferView get() {
    return provideNfcTypeInView$identification_mobileRelease(module, fragmentProvider.get());
  }

  public static NfcCardTransferModule_ProvideNfcTypeInView$identification_mobileReleaseFactory create(
      NfcCardTransferModule module, Provider<NfcCardTransferFragment> fragmentProvider) {
    return new NfcCardTransferModule_ProvideNfcTypeInView$identification_mobileReleaseFactory(module, fragmentProvider);
  }

  public static NfcCardTransferView provideNfcTypeInView$identification_mobileRelease(
      NfcCardTransferModule instance, NfcCardTransferFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing view fails at the point it is provided rather than later, where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcTypeInView$identification_mobileRelease(fragment));
  }
}
