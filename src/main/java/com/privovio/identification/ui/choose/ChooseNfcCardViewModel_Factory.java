/*
 * Builds ChooseNfcCardViewModel instances by combining a state supplied at call time with a
 * Context, a repository and a preference object taken from providers. get gathers the injected
 * parts, and newInstance calls the constructor. ChooseNfcCardViewModel_Factory_Impl wraps this
 * class so the view model can be created from a state alone.
 */
package com.privovio.identification.ui.choose;

import android.content.Context;

import com.privovio.identification.api.IdentificationRepository;
import com.privovio.identification.preference.IdentificationPreference;

import javax.inject.Provider;

public final class ChooseNfcCardViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<IdentificationPreference> preferenceProvider;

  public ChooseNfcCardViewModel_Factory(Provider<Context> contextProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<IdentificationPreference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * The providers are read on every call, so each view model receives whatever instances those
   * bindings supply at that moment, plus the caller's state.
   */
  public ChooseNfcCardViewModel get(ChooseNfcCardViewState state) {
    return newInstance(state, contextProvider.get(), identificationRepositoryProvider.get(), preferenceProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get runs.
   */
  public static ChooseNfcCardViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<IdentificationPreference> preferenceProvider) {
    return new ChooseNfcCardViewModel_Factory(contextProvider, identificationRepositoryProvider, preferenceProvider);
  }

  /**
   * Argument order follows the view model constructor: state first, then the context, repository
   * and preference.
   */
  public static ChooseNfcCardViewModel newInstance(ChooseNfcCardViewState state, Context context,
      IdentificationRepository identificationRepository, IdentificationPreference preference) {
    return new ChooseNfcCardViewModel(state, context, identificationRepository, preference);
  }
}
