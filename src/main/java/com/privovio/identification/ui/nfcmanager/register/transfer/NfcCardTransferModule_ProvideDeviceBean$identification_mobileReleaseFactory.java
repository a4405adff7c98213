/*
 * Supplies the NfcTransferResult for the transfer screen by asking the module to derive it from
 * the fragment. get() fetches the fragment from its provider on each call and passes it, with the
 * module, to the static method, which calls the module. Unlike the view factory, this result is
 * not null-checked, so a null from the module reaches the consumer unchanged.
 */
package com.privovio.identification.ui.nfcmanager.register.transfer;

import com.privovio.data.models.nfc.NfcTransferResult;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.jetbrains.annotations.Nullable;

public final class NfcCardTransferModule_ProvideDeviceBean$identification_mobileReleaseFactory implements Factory<NfcTransferResult> {
  private final NfcCardTransferModule module;

  private final Provider<NfcCardTransferFragment> fragmentProvider;

  /**
   * Private, so instances come only from create.
   */
  private NfcCardTransferModule_ProvideDeviceBean$identification_mobileReleaseFactory(
      NfcCardTransferModule module, Provider<NfcCardTransferFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public NfcTransferResult get() {
    return provideDeviceBean$identification_mobileRelease(module, fragmentProvider.get());
  }

  public static NfcCardTransferModule_ProvideDeviceBean$identification_mobileReleaseFactory create(
      NfcCardTransferModule module, Provider<NfcCardTransferFragment> fragmentProvider) {
    return new NfcCardTransferModule_ProvideDeviceBean$identification_mobileReleaseFactory(module, fragmentProvider);
  }

  /**
   * Can be called without a factory instance when the module and fragment are already at hand.
   */
  @Nullable
  public static NfcTransferResult provideDeviceBean$identification_mobileRelease(
      NfcCardTransferModule instance, NfcCardTransferFragment fragment) {
    return instance.provideDeviceBean$identification_mobileRelease(fragment);
  }
}
