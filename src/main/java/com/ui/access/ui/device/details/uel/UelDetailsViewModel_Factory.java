/*
 * Constructs UelDetailsViewModel from a caller-supplied UelDetailsViewState plus a context, the
 * Access and UniFi repositories, a scopes validator and a server holder taken from providers.
 * create stores the five providers through the private constructor. get reads each provider once
 * and forwards all six values to newInstance, which calls the view model constructor. Callers that
 * already hold every dependency can use newInstance directly.
 */
package com.ui.access.ui.device.details.uel;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class UelDetailsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<UniFiScopesValidator> scopesValidatorProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private UelDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UniFiScopesValidator> scopesValidatorProvider,
      Provider<ServerHolder> serverHolderProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.scopesValidatorProvider = scopesValidatorProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  public UelDetailsViewModel get(UelDetailsViewState state) {
    // Providers are read on every get call, so view models share a repository or server holder
    // only if the bindings return shared instances. The argument order is state, context, Access
    // repository, UniFi repository, validator, server holder.
    return newInstance(state, contextProvider.get(), accessRepositoryProvider.get(), uniFiRepositoryProvider.get(), scopesValidatorProvider.get(), serverHolderProvider.get());
  }

  public static UelDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UniFiScopesValidator> scopesValidatorProvider,
      Provider<ServerHolder> serverHolderProvider) {
    return new UelDetailsViewModel_Factory(contextProvider, accessRepositoryProvider, uniFiRepositoryProvider, scopesValidatorProvider, serverHolderProvider);
  }

  public static UelDetailsViewModel newInstance(UelDetailsViewState state, Context context,
      AccessRepository accessRepository, UniFiRepository uniFiRepository,
      UniFiScopesValidator scopesValidator, ServerHolder serverHolder) {
    return new UelDetailsViewModel(state, context, accessRepository, uniFiRepository, scopesValidator, serverHolder);
  }
}
