/*
 * Builds NfcCardManagerViewModel instances from an NfcCardManagerViewState given on each call,
 * plus six services taken from Dagger providers stored by create. get calls each provider once and
 * forwards the results, with the state, to newInstance, the one place the constructor runs. The
 * provider order differs from FingerprintManagerViewModel_Factory: the server holder comes before
 * the scopes validator and the two repositories are swapped. Each list must therefore be kept in
 * step with its own constructor.
 */
package com.privovio.identification.ui.nfcmanager;

import android.content.Context;

import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Provider;

public final class NfcCardManagerViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<AppController> appControllerProvider;

  /**
   * Private, so create is the only way to obtain this factory.
   */
  private NfcCardManagerViewModel_Factory(Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AppController> appControllerProvider) {
    this.contextProvider = contextProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.appControllerProvider = appControllerProvider;
  }

  /**
   * The providers are queried on every call and nothing is cached here, so sharing between view
   * models is up to each provider's scope.
   */
  public NfcCardManagerViewModel get(NfcCardManagerViewState initialState) {
    return newInstance(initialState, contextProvider.get(), serverHolderProvider.get(), uniFiScopesValidatorProvider.get(), identificationRepositoryProvider.get(), uniFiRepositoryProvider.get(), appControllerProvider.get());
  }

  public static NfcCardManagerViewModel_Factory create(
      Provider<Context> contextProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AppController> appControllerProvider) {
    return new NfcCardManagerViewModel_Factory(contextProvider, serverHolderProvider, uniFiScopesValidatorProvider, identificationRepositoryProvider, uniFiRepositoryProvider, appControllerProvider);
  }

  /**
   * The argument order mirrors the constructor. Since every argument has a different type, a
   * reordering fails to compile rather than silently swapping values.
   */
  public static NfcCardManagerViewModel newInstance(NfcCardManagerViewState initialState,
      Context context, ServerHolder serverHolder, UniFiScopesValidator uniFiScopesValidator,
      IdentificationRepository identificationRepository, UniFiRepository uniFiRepository,
      AppController appController) {
    return new NfcCardManagerViewModel(initialState, context, serverHolder, uniFiScopesValidator, identificationRepository, uniFiRepository, appController);
  }
}
