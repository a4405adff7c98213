package com.ui.access.ui.device.details.gate.terminals;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

/**
 * Builds the view model from a caller-supplied state plus four injected dependencies.
 */
public final class HubGateTerminalsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private HubGateTerminalsViewModel_Factory(Provider<Context> contextProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.contextProvider = contextProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  public HubGateTerminalsViewModel get(HubGateTerminalsViewState state) {
    return newInstance(state, contextProvider.get(), uniFiRepositoryProvider.get(), accessRepositoryProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static HubGateTerminalsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new HubGateTerminalsViewModel_Factory(contextProvider, uniFiRepositoryProvider, accessRepositoryProvider, uniFiScopesValidatorProvider);
  }

  public static HubGateTerminalsViewModel newInstance(HubGateTerminalsViewState state, Context context,
      UniFiRepository uniFiRepository, AccessRepository accessRepository,
      UniFiScopesValidator uniFiScopesValidator) {
    return new HubGateTerminalsViewModel(state, context, uniFiRepository, accessRepository, uniFiScopesValidator);
  }
}
