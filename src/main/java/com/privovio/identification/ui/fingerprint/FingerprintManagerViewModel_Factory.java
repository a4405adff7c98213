/*
 * Builds FingerprintManagerViewModel instances whose initial state is supplied on each call, while
 * the five services come from Dagger providers stored by create. get pulls one value from each
 * provider and forwards everything to newInstance, the single place the constructor is called, so
 * the argument order there must match the constructor. The class implements no Factory interface
 * because get needs the state argument. FingerprintManagerViewModel_Factory_Impl wraps it to
 * expose it to Mavericks.
 */
package com.privovio.identification.ui.fingerprint;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Provider;

public final class FingerprintManagerViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private FingerprintManagerViewModel_Factory(Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
  }

  /**
   * Every call asks each provider again, so view models share a service only if its provider
   * returns the same instance.
   */
  public FingerprintManagerViewModel get(FingerprintManagerState initialState) {
    return newInstance(initialState, contextProvider.get(), uniFiScopesValidatorProvider.get(), serverHolderProvider.get(), uniFiRepositoryProvider.get(), identificationRepositoryProvider.get());
  }

  public static FingerprintManagerViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider) {
    return new FingerprintManagerViewModel_Factory(contextProvider, uniFiScopesValidatorProvider, serverHolderProvider, uniFiRepositoryProvider, identificationRepositoryProvider);
  }

  /**
   * Static, so a caller holding all six values can build the view model without going through the
   * providers.
   */
  public static FingerprintManagerViewModel newInstance(FingerprintManagerState initialState,
      Context context, UniFiScopesValidator uniFiScopesValidator, ServerHolder serverHolder,
      UniFiRepository uniFiRepository, IdentificationRepository identificationRepository) {
    return new FingerprintManagerViewModel(initialState, context, uniFiScopesValidator, serverHolder, uniFiRepository, identificationRepository);
  }
}
