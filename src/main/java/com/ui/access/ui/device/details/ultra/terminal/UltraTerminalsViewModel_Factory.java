/*
 * Creates UltraTerminalsViewModel instances from a caller-supplied UltraTerminalsViewState plus
 * four dependencies taken from providers. create builds the factory through its private
 * constructor. get resolves each provider on every call and delegates to newInstance. newInstance
 * invokes the view model constructor directly and can be used without providers.
 */
package com.ui.access.ui.device.details.ultra.terminal;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.ui.access.ui.device.details.domain.UltraTerminalsCase;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class UltraTerminalsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UltraTerminalsCase> ultraTerminalsCaseProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  /**
   * The constructor is private, so create is the only way to build this factory.
   */
  private UltraTerminalsViewModel_Factory(Provider<Context> contextProvider,
      Provider<UltraTerminalsCase> ultraTerminalsCaseProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.contextProvider = contextProvider;
    this.ultraTerminalsCaseProvider = ultraTerminalsCaseProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  public UltraTerminalsViewModel get(UltraTerminalsViewState state) {
    // Resolves context, use case, Access repository and scopes validator afresh on every call, in
    // that order. The state passes through unchecked.
    return newInstance(state, contextProvider.get(), ultraTerminalsCaseProvider.get(), accessRepositoryProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static UltraTerminalsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UltraTerminalsCase> ultraTerminalsCaseProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new UltraTerminalsViewModel_Factory(contextProvider, ultraTerminalsCaseProvider, accessRepositoryProvider, uniFiScopesValidatorProvider);
  }

  public static UltraTerminalsViewModel newInstance(UltraTerminalsViewState state, Context context,
      UltraTerminalsCase ultraTerminalsCase, AccessRepository accessRepository,
      UniFiScopesValidator uniFiScopesValidator) {
    // The arguments must stay in the same order as the UltraTerminalsViewModel constructor's
    // parameters.
    return new UltraTerminalsViewModel(state, context, ultraTerminalsCase, accessRepository, uniFiScopesValidator);
  }
}
