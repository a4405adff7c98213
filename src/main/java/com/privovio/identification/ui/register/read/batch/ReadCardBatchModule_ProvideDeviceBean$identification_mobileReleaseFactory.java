/*
 * Dagger factory that obtains a Device from ReadCardBatchModule by passing it the current
 * ReadCardBatchFragment. Each get() fetches the fragment from its provider and calls the module
 * again, so no value is cached here.
 */
package com.privovio.identification.ui.register.read.batch;

import com.privovio.data.models.device.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReadCardBatchModule_ProvideDeviceBean$identification_mobileReleaseFactory implements Factory<Device> {
  private final ReadCardBatchModule module;

  private final Provider<ReadCardBatchFragment> fragmentProvider;

  public ReadCardBatchModule_ProvideDeviceBean$identification_mobileReleaseFactory(
      ReadCardBatchModule module, Provider<ReadCardBatchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Nullable
  @Override
  public Device get() {
    return provideDeviceBean$identification_mobileRelease(module, fragmentProvider.get());
  }

  public static ReadCardBatchModule_ProvideDeviceBean$identification_mobileReleaseFactory create(
      ReadCardBatchModule module, Provider<ReadCardBatchFragment> fragmentProvider) {
    return new ReadCardBatchModule_ProvideDeviceBean$identification_mobileReleaseFactory(module, fragmentProvider);
  }

  @Nullable
  public static Device provideDeviceBean$identification_mobileRelease(
      ReadCardBatchModule instance, ReadCardBatchFragment fragment) {
    return instance.provideDeviceBean$identification_mobileRelease(fragment);
  }
}
