/*
 * Supplies an NfcTransferResult by asking the module for it, passing a fragment taken from the
 * fragment provider on each get(). The static create builds the factory, while the static provide
 * method holds the actual module call so it can be used without a factory object. The result may
 * be null and is passed through with no check.
 */
package com.privovio.identification.ui.register.transfer;

import com.privovio.data.models.nfc.NfcTransferResult;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class NfcCardTransferModule_ProvideDeviceBean$identification_mobileReleaseFactory implements Factory<NfcTransferResult> {
  private final NfcCardTransferModule module;

  private final Provider<NfcCardTransferFragment> fragmentProvider;

  public NfcCardTransferModule_ProvideDeviceBean$identification_mobileReleaseFactory(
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

  @Nullable
  public static NfcTransferResult provideDeviceBean$identification_mobileRelease(NfcCardTransferModule instance,
      NfcCardTransferFragment fragment) {
    return instance.provideDeviceBean$identification_mobileRelease(fragment);
  }
}
