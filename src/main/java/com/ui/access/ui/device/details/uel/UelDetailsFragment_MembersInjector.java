/*
 * Gives UelDetailsFragment its DeviceDetailsCase after the fragment is created. injectMembers
 * takes one value from the provider stored at construction and passes it to the static
 * injectDeviceDetailsCase.
 */
package com.ui.access.ui.device.details.uel;

import com.ui.access.ui.device.details.domain.DeviceDetailsCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UelDetailsFragment_MembersInjector implements MembersInjector<UelDetailsFragment> {
  @Override
  public void injectMembers(UelDetailsFragment instance) {
    injectDeviceDetailsCase(instance, deviceDetailsCaseProvider.get());
  }

  private final Provider<DeviceDetailsCase> deviceDetailsCaseProvider;

  public UelDetailsFragment_MembersInjector(
      Provider<DeviceDetailsCase> deviceDetailsCaseProvider) {
    this.deviceDetailsCaseProvider = deviceDetailsCaseProvider;
  }

  public static void injectDeviceDetailsCase(UelDetailsFragment instance,
      DeviceDetailsCase deviceDetailsCase) {
    // The direct assignment needs the fragment's field to be visible from this package, so the
    // field cannot be private.
    instance.deviceDetailsCase = deviceDetailsCase;
  }
}
