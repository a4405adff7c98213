/*
 * Supplies the toRealTransfer flag by asking the module to derive it from the fragment. get()
 * fetches the fragment, passes it with the module to the static method, and returns the result
 * boxed as a Boolean.
 */
package com.privovio.identification.ui.nfcmanager.register.transfer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NfcCardTransferModule_ProvideToRealTransfer$identification_mobileReleaseFactory implements Factory<Boolean> {
  private final NfcCardTransferModule module;

  private final Provider<NfcCardTransferFragment> fragmentProvider;

  private NfcCardTransferModule_ProvideToRealTransfer$identification_mobileReleaseFactory(
      NfcCardTransferModule module, Provider<NfcCardTransferFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideToRealTransfer$identification_mobileRelease(module, fragmentProvider.get());
  }

  public static NfcCardTransferModule_ProvideToRealTransfer$identification_mobileReleaseFactory create(
      NfcCardTransferModule module, Provider<NfcCardTransferFragment> fragmentProvider) {
    return new NfcCardTransferModule_ProvideToRealTransfer$identification_mobileReleaseFactory(module, fragmentProvider);
  }

  /**
   * The primitive return type means the Boolean that get() boxes is never null. A consumer that
   * unboxes it, such as the fragment's members injector, therefore cannot get a
   * NullPointerException from this source.
   */
  public static boolean provideToRealTransfer$identification_mobileRelease(
      NfcCardTransferModule instance, NfcCardTransferFragment fragment) {
    return instance.provideToRealTransfer$identification_mobileRelease(fragment);
  }
}
