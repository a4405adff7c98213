/*
 * Builds ChooseNfcCardListViewModel instances that need an initial state from the caller alongside
 * three injected dependencies. The three providers are stored once at construction. get takes the
 * state on each call, pulls the context, scopes validator and repository from their providers, and
 * passes all four values to newInstance. ChooseNfcCardListViewModel_Factory_Impl wraps this class
 * to expose it through the assisted factory interface.
 */
package com.privovio.identification.ui.choose.list;

import android.content.Context;

import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.identification.api.IdentificationRepository;

import javax.inject.Provider;

public final class ChooseNfcCardListViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  public ChooseNfcCardListViewModel_Factory(Provider<Context> contextProvider,
                                            Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
                                            Provider<IdentificationRepository> identificationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
  }

  /**
   * The state is passed on each call rather than injected, and each call asks every provider
   * again, in constructor argument order.
   */
  public ChooseNfcCardListViewModel get(ChooseNfcCardListState initialState) {
    return newInstance(initialState, contextProvider.get(), uniFiScopesValidatorProvider.get(), identificationRepositoryProvider.get());
  }

  public static ChooseNfcCardListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider) {
    return new ChooseNfcCardListViewModel_Factory(contextProvider, uniFiScopesValidatorProvider, identificationRepositoryProvider);
  }

  /**
   * Static, so the view model can be built from explicit arguments without any providers.
   */
  public static ChooseNfcCardListViewModel newInstance(ChooseNfcCardListState initialState,
      Context context, UniFiScopesValidator uniFiScopesValidator,
      IdentificationRepository identificationRepository) {
    return new ChooseNfcCardListViewModel(initialState, context, uniFiScopesValidator, identificationRepository);
  }
}
