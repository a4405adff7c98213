/*
 * Supplies a Device for the read-card screen by asking the module to derive it from the
 * ReadCardSingleFragment returned by the fragment provider on each get call. Unlike the service,
 * view and session id bindings, the result is marked @Nullable and passed on unchecked. The
 * fragment's argsDevice field and the presenter's device field may therefore receive null.
 */
package com.privovio.identification.ui.register.read.single;

import com.privovio.data.models.device.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class ReadCardSingleModule_ProvideDeviceBean$identification_mobileReleaseFactory implements Factory<Device> {
  private final ReadCardSingleModule module;

  private final Provider<ReadCardSingleFragment> fragmentProvider;

  public ReadCardSingleModule_ProvideDeviceBean$identification_mobileReleaseFactory(ReadCardSingleModule module,
      Provider<ReadCardSingleFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public Device get() {
    // The fragment is looked up again on every call; the static method below does the same work
    // when the caller already holds the fragment.
    return provideDeviceBean$identification_mobileRelease(module, fragmentProvider.get());
  }

  public static ReadCardSingleModule_ProvideDeviceBean$identification_mobileReleaseFactory create(
      ReadCardSingleModule module, Provider<ReadCardSingleFragment> fragmentProvider) {
    return new ReadCardSingleModule_ProvideDeviceBean$identification_mobileReleaseFactory(module, fragmentProvider);
  }

  @Nullable
  public static Device provideDeviceBean$identification_mobileRelease(ReadCardSingleModule instance,
      ReadCardSingleFragment fragment) {
    return instance.provideDeviceBean$identification_mobileRelease(fragment);
  }
}
