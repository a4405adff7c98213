/*
 * Builds UelTerminalsViewModel instances by pairing a caller-supplied UelTerminalsViewState with
 * five dependencies drawn from providers. create wraps the providers in a factory whose
 * constructor is private. get resolves every provider at call time and forwards the results to
 * newInstance. newInstance calls the view model constructor directly, so it also works without
 * providers. The state is the only argument not taken from the dependency graph.
 */
package com.ui.access.ui.device.details.uel.terminal;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.ui.access.ui.device.details.domain.UelTerminalsCase;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class UelTerminalsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UelTerminalsCase> uelTerminalsCaseProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private UelTerminalsViewModel_Factory(Provider<Context> contextProvider,
      Provider<UelTerminalsCase> uelTerminalsCaseProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.contextProvider = contextProvider;
    this.uelTerminalsCaseProvider = uelTerminalsCaseProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  /**
   * Each call pulls fresh values from all five providers in constructor order: context, use case,
   * UniFi repository, Access repository, scopes validator. The given state is passed through
   * unchecked.
   */
  public UelTerminalsViewModel get(UelTerminalsViewState state) {
    return newInstance(state, contextProvider.get(), uelTerminalsCaseProvider.get(), uniFiRepositoryProvider.get(), accessRepositoryProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static UelTerminalsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UelTerminalsCase> uelTerminalsCaseProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new UelTerminalsViewModel_Factory(contextProvider, uelTerminalsCaseProvider, uniFiRepositoryProvider, accessRepositoryProvider, uniFiScopesValidatorProvider);
  }

  public static UelTerminalsViewModel newInstance(UelTerminalsViewState state, Context context,
      UelTerminalsCase uelTerminalsCase, UniFiRepository uniFiRepository,
      AccessRepository accessRepository, UniFiScopesValidator uniFiScopesValidator) {
    // The argument order must match the parameter list of the UelTerminalsViewModel constructor.
    return new UelTerminalsViewModel(state, context, uelTerminalsCase, uniFiRepository, accessRepository, uniFiScopesValidator);
  }
}
