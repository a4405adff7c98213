/*
 * Supplies the NfcCardTransferView by having the module derive it from the fragment. get() takes
 * the fragment from its provider on every call and passes it, with the module, to the static
 * method.
 */
package com.privovio.identification.ui.nfcmanager.register.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NfcCardTransferModule_ProvideNfcTypeInView$identification_mobileReleaseFactory implements Factory<NfcCardTransferView> {
  private final NfcCardTransferModule module;

  private final Provider<NfcCardTransferFragment> fragmentProvider;

  private NfcCardTransferModule_ProvideNfcTypeInView$identification_mobileReleaseFactory(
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
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers of NfcCardTransferView always receive a non-null value. A failure here points at
    // the module method, not at the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcTypeInView$identification_mobileRelease(fragment));
  }
}
