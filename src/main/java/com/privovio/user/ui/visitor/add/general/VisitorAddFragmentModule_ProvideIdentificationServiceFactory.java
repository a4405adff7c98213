/*
 * Supplies an IdentificationService that the module builds from a Context. get() pulls the Context
 * from its provider at call time and passes both to the static method, so the module receives
 * whatever the provider returns on each call.
 */
package com.privovio.user.ui.visitor.add.general;

import android.content.Context;

import com.privovio.baseservice.identification.IdentificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisitorAddFragmentModule_ProvideIdentificationServiceFactory implements Factory<IdentificationService> {
  private final VisitorAddFragmentModule module;

  private final Provider<Context> contextProvider;

  public VisitorAddFragmentModule_ProvideIdentificationServiceFactory(
      VisitorAddFragmentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentificationService get() {
    return provideIdentificationService(module, contextProvider.get());
  }

  public static VisitorAddFragmentModule_ProvideIdentificationServiceFactory create(
      VisitorAddFragmentModule module, Provider<Context> contextProvider) {
    return new VisitorAddFragmentModule_ProvideIdentificationServiceFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the module and a Context; a
   * null return from the module raises a NullPointerException here.
   */
  public static IdentificationService provideIdentificationService(
      VisitorAddFragmentModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdentificationService(context));
  }
}
