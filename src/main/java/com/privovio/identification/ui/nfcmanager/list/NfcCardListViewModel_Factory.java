/*
 * Builds NfcCardListViewModel instances from a caller-supplied NfcCardListState plus three
 * provided dependencies: a Context, a scopes validator and an identification repository. The
 * constructor is private, so the providers are fixed once through create. get then reads each
 * provider and passes the state and the three values to newInstance, which is the only place the
 * view model constructor is called.
 */
package com.privovio.identification.ui.nfcmanager.list;

import android.content.Context;

import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Provider;

public final class NfcCardListViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  /**
   * Private, so instances come only from create with all three providers set.
   */
  private NfcCardListViewModel_Factory(Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
  }

  /**
   * The state is supplied per call and not by a provider, so one factory can build view models for
   * different states. The providers are read on every call.
   */
  public NfcCardListViewModel get(NfcCardListState state) {
    return newInstance(state, contextProvider.get(), uniFiScopesValidatorProvider.get(), identificationRepositoryProvider.get());
  }

  public static NfcCardListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider) {
    return new NfcCardListViewModel_Factory(contextProvider, uniFiScopesValidatorProvider, identificationRepositoryProvider);
  }

  /**
   * Argument order must match the view model constructor: state first, then context, validator and
   * repository.
   */
  public static NfcCardListViewModel newInstance(NfcCardListState state, Context context,
      UniFiScopesValidator uniFiScopesValidator, IdentificationRepository identificationRepository) {
    return new NfcCardListViewModel(state, context, uniFiScopesValidator, identificationRepository);
  }
}
