package com.privovio.identification.ui.fingerprint;

import dagger.MembersInjector;

public final class FingerprintDeviceFragment_MembersInjector implements MembersInjector<FingerprintDeviceFragment> {
  /**
   * Writes the field directly; this must run before the fragment uses controller.
   */
  public static void injectController(FingerprintDeviceFragment instance,
      FingerprintDeviceController controller) {
    instance.controller = controller;
  }
}
