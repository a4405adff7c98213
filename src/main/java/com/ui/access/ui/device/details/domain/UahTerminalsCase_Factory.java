/*
 * Builds UahTerminalsCase from a Context and a UniFiScopesValidator. create stores the two
 * providers, get reads them at call time, and newInstance passes the values to the constructor in
 * that order.
 */
package com.ui.access.ui.device.details.domain;

import android.content.Context;

import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UahTerminalsCase_Factory implements Factory<UahTerminalsCase> {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private UahTerminalsCase_Factory(Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.contextProvider = contextProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  @Override
  public UahTerminalsCase get() {
    // A new UahTerminalsCase is built on every get. Context is passed before the validator,
    // matching the constructor.
    return newInstance(contextProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static UahTerminalsCase_Factory create(Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new UahTerminalsCase_Factory(contextProvider, uniFiScopesValidatorProvider);
  }

  /**
   * Builds the case directly from values the caller already holds, skipping the providers.
   */
  public static UahTerminalsCase newInstance(Context context,
      UniFiScopesValidator uniFiScopesValidator) {
    return new UahTerminalsCase(context, uniFiScopesValidator);
  }
}
