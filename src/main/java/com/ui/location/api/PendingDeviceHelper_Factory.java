/*
 * Builds PendingDeviceHelper objects by constructor injection alone: get() fetches a
 * UniFiScopesValidator from the stored provider and passes it to newInstance. No fields are set
 * afterwards, so a helper is complete when its constructor returns, and each get() produces a new
 * helper.
 */
package com.ui.location.api;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PendingDeviceHelper_Factory implements Factory<PendingDeviceHelper> {
  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private PendingDeviceHelper_Factory(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public PendingDeviceHelper get() {
    // One provider call per get(), so the validator's sharing follows that provider.
    return newInstance(uniFiScopesValidatorProvider.get());
  }

  public static PendingDeviceHelper_Factory create(
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new PendingDeviceHelper_Factory(uniFiScopesValidatorProvider);
  }

  public static PendingDeviceHelper newInstance(UniFiScopesValidator uniFiScopesValidator) {
    return new PendingDeviceHelper(uniFiScopesValidator);
  }
}
