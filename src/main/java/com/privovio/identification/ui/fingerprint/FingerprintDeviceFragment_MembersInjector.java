/*
 * Field-injects a FingerprintDeviceController into a FingerprintDeviceFragment, fetching it from
 * the provider on each injectMembers call and assigning it through the static injectController.
 */
package com.privovio.identification.ui.fingerprint;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FingerprintDeviceFragment_MembersInjector implements MembersInjector<FingerprintDeviceFragment> {
  private final Provider<FingerprintDeviceController> controllerProvider;

  public FingerprintDeviceFragment_MembersInjector(Provider<FingerprintDeviceController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(FingerprintDeviceFragment instance) {
    // A fresh get is made per call, so whether fragments share one controller depends on how the
    // provider is scoped.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(FingerprintDeviceFragment instance,
      FingerprintDeviceController controller) {
    instance.controller = controller;
  }
}
