/*
 * Supplies an AccessDevice, possibly null, that ReadCardSingleModule derives from the fragment.
 * get resolves the fragment from its provider on every call and passes it through the static
 * method to the module.
 */
package com.privovio.identification.ui.nfcmanager.register.read.single;

import com.privovio.data.models.device.AccessDevice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReadCardSingleModule_ProvideDeviceBean$identification_mobileReleaseFactory implements Factory<AccessDevice> {
  private final ReadCardSingleModule module;

  private final Provider<ReadCardSingleFragment> fragmentProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private ReadCardSingleModule_ProvideDeviceBean$identification_mobileReleaseFactory(
      ReadCardSingleModule module, Provider<ReadCardSingleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public AccessDevice get() {
    // No value is cached. Each get asks the module again, and a null result is passed through
    // unchecked, as the @Nullable marking allows.
    return provideDeviceBean$identification_mobileRelease(module, fragmentProvider.get());
  }

  public static ReadCardSingleModule_ProvideDeviceBean$identification_mobileReleaseFactory create(
      ReadCardSingleModule module, Provider<ReadCardSingleFragment> fragmentProvider) {
    return new ReadCardSingleModule_ProvideDeviceBean$identification_mobileReleaseFactory(module, fragmentProvider);
  }

  /**
   * This static entry point lets callers that already hold a module and a fragment skip the
   * provider.
   */
  @Nullable
  public static AccessDevice provideDeviceBean$identification_mobileRelease(
      ReadCardSingleModule instance, ReadCardSingleFragment fragment) {
    return instance.provideDeviceBean$identification_mobileRelease(fragment);
  }
}
