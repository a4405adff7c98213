/*
 * Builds UahTerminalsViewModel instances. The initial UahTerminalsViewState is given at call time,
 * while the other five dependencies come from providers. create stores the providers through the
 * private constructor, and get then reads each provider once per call and forwards everything to
 * newInstance, which runs the view model constructor. newInstance can be called directly when
 * every argument is already at hand.
 */
package com.ui.access.ui.device.details.uah.terminal;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.ui.access.ui.device.details.domain.UahTerminalsCase;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class UahTerminalsViewModel_Factory {
  private final Provider<UahTerminalsCase> uahTerminalsCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  /**
   * This parameter order, with the context first, matches create. The fields are assigned by name,
   * so their declaration order has no effect.
   */
  private UahTerminalsViewModel_Factory(Provider<Context> contextProvider,
      Provider<UahTerminalsCase> uahTerminalsCaseProvider, Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.uahTerminalsCaseProvider = uahTerminalsCaseProvider;
    this.contextProvider = contextProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  public UahTerminalsViewModel get(UahTerminalsViewState state) {
    // Every provider is read on each call, so two view models share a repository or validator only
    // if that provider returns a shared instance. The arguments reach the constructor in this
    // order: state, context, use case, UniFi repository, Access repository, validator.
    return newInstance(state, contextProvider.get(), uahTerminalsCaseProvider.get(), uniFiRepositoryProvider.get(), accessRepositoryProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static UahTerminalsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<UahTerminalsCase> uahTerminalsCaseProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new UahTerminalsViewModel_Factory(contextProvider, uahTerminalsCaseProvider, uniFiRepositoryProvider, accessRepositoryProvider, uniFiScopesValidatorProvider);
  }

  public static UahTerminalsViewModel newInstance(UahTerminalsViewState state,
      Context context, UahTerminalsCase uahTerminalsCase, UniFiRepository uniFiRepository,
      AccessRepository accessRepository, UniFiScopesValidator uniFiScopesValidator) {
    return new UahTerminalsViewModel(state, context, uahTerminalsCase, uniFiRepository, accessRepository, uniFiScopesValidator);
  }
}
