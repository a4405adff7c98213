/*
 * Obtains NfcAddArgs from SelectDevicesModule by passing it the SelectDeviceFragment fetched from
 * a provider. Unlike the other module factories here, it applies no null check, and both get and
 * the static method are marked nullable.
 */
package com.privovio.identification.ui.register.device;

import com.privovio.data.args.NfcAddArgs;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class SelectDevicesModule_ProvideNfcAddArgsFactory implements Factory<NfcAddArgs> {
  private final SelectDevicesModule module;

  private final Provider<SelectDeviceFragment> activityProvider;

  public SelectDevicesModule_ProvideNfcAddArgsFactory(SelectDevicesModule module,
      Provider<SelectDeviceFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  @Nullable
  public NfcAddArgs get() {
    // The fragment provider is asked again on every call before the module runs.
    return provideNfcAddArgs(module, activityProvider.get());
  }

  public static SelectDevicesModule_ProvideNfcAddArgsFactory create(SelectDevicesModule module,
      Provider<SelectDeviceFragment> activityProvider) {
    return new SelectDevicesModule_ProvideNfcAddArgsFactory(module, activityProvider);
  }

  @Nullable
  public static NfcAddArgs provideNfcAddArgs(SelectDevicesModule instance,
      SelectDeviceFragment activity) {
    // The module's result is returned as is, so null reaches the caller, and anything receiving
    // the value must handle null.
    return instance.provideNfcAddArgs(activity);
  }
}
