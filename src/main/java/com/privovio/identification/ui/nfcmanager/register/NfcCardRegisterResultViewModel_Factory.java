/*
 * Builds NfcCardRegisterResultViewModel instances from a caller-supplied state plus a Context and
 * an identification repository taken from providers. The constructor is private, so instances come
 * only from create. get reads both providers on each call and passes everything to newInstance,
 * which calls the view model constructor.
 */
package com.privovio.identification.ui.nfcmanager.register;

import android.content.Context;

import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Provider;

public final class NfcCardRegisterResultViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private NfcCardRegisterResultViewModel_Factory(Provider<Context> contextProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
  }

  /**
   * The state comes from the caller, while the context and repository are fetched from their
   * providers on every call.
   */
  public NfcCardRegisterResultViewModel get(NfcCardRegisterResultState state) {
    return newInstance(state, contextProvider.get(), identificationRepositoryProvider.get());
  }

  public static NfcCardRegisterResultViewModel_Factory create(Provider<Context> contextProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider) {
    return new NfcCardRegisterResultViewModel_Factory(contextProvider, identificationRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: state, context, repository.
   */
  public static NfcCardRegisterResultViewModel newInstance(NfcCardRegisterResultState state,
      Context context, IdentificationRepository identificationRepository) {
    return new NfcCardRegisterResultViewModel(state, context, identificationRepository);
  }
}
