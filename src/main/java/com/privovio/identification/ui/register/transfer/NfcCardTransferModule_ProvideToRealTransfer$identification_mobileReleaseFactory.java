/*
 * Supplies the toRealTransfer flag by asking the module, which derives it from a fragment taken
 * from the fragment provider on each get(). The static provide method holds the module call so it
 * can be used without a factory object.
 */
package com.privovio.identification.ui.register.transfer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcCardTransferModule_ProvideToRealTransfer$identification_mobileReleaseFactory implements Factory<Boolean> {
  private final NfcCardTransferModule module;

  private final Provider<NfcCardTransferFragment> fragmentProvider;

  public NfcCardTransferModule_ProvideToRealTransfer$identification_mobileReleaseFactory(
      NfcCardTransferModule module, Provider<NfcCardTransferFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The module returns a primitive boolean, which is boxed to satisfy Factory<Boolean>, so this
    // factory never yields null.
    return provideToRealTransfer$identification_mobileRelease(module, fragmentProvider.get());
  }

  public static NfcCardTransferModule_ProvideToRealTransfer$identification_mobileReleaseFactory create(
      NfcCardTransferModule module, Provider<NfcCardTransferFragment> fragmentProvider) {
    return new NfcCardTransferModule_ProvideToRealTransfer$identification_mobileReleaseFactory(module, fragmentProvider);
  }

  public static boolean provideToRealTransfer$identification_mobileRelease(
      NfcCardTransferModule instance, NfcCardTransferFragment fragment) {
    return instance.provideToRealTransfer$identification_mobileRelease(fragment);
  }
}
