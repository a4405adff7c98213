/*
 * Creates TouchPassDetailViewModel instances that need a runtime TouchPassDetailState along with
 * five dependencies from providers. The caller passes the state to get, and
 * TouchPassDetailViewModel_Factory_Impl delegates to it this way. Context, server holder,
 * repository, system log preference and permanent preference are drawn from their providers on
 * each call, then newInstance calls the constructor with the state first. The class does not
 * implement Dagger's Factory because its get takes an argument.
 */
package com.privovio.identification.ui.touchpass.detail;

import android.content.Context;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.preference.PermanentPreference;
import com.privovio.basebusiness.preference.SystemLogPreference;
import com.privovio.identification.api.IdentificationRepository;

import dagger.internal.Provider;

public final class TouchPassDetailViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<SystemLogPreference> systemLogPreferenceProvider;

  private final Provider<PermanentPreference> permanentPreferenceProvider;

  /**
   * Private; obtained only through create, which keeps the provider order: context, server holder,
   * repository, system log preference, permanent preference.
   */
  private TouchPassDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<SystemLogPreference> systemLogPreferenceProvider,
      Provider<PermanentPreference> permanentPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.systemLogPreferenceProvider = systemLogPreferenceProvider;
    this.permanentPreferenceProvider = permanentPreferenceProvider;
  }

  /**
   * Each call builds a new view model and asks all five providers once, so calling get twice with
   * the same state yields two separate view models.
   */
  public TouchPassDetailViewModel get(TouchPassDetailState state) {
    return newInstance(state, contextProvider.get(), serverHolderProvider.get(), identificationRepositoryProvider.get(), systemLogPreferenceProvider.get(), permanentPreferenceProvider.get());
  }

  public static TouchPassDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ServerHolder> serverHolderProvider,
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<SystemLogPreference> systemLogPreferenceProvider,
      Provider<PermanentPreference> permanentPreferenceProvider) {
    return new TouchPassDetailViewModel_Factory(contextProvider, serverHolderProvider, identificationRepositoryProvider, systemLogPreferenceProvider, permanentPreferenceProvider);
  }

  /**
   * Builds the view model directly from values already at hand, bypassing the providers.
   */
  public static TouchPassDetailViewModel newInstance(TouchPassDetailState state, Context context,
      ServerHolder serverHolder, IdentificationRepository identificationRepository,
      SystemLogPreference systemLogPreference, PermanentPreference permanentPreference) {
    return new TouchPassDetailViewModel(state, context, serverHolder, identificationRepository, systemLogPreference, permanentPreference);
  }
}
