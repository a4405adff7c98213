/*
 * Builds ChooseResourceV2ViewModel instances, which need a caller-supplied initial state plus five
 * dependencies held as providers. create wraps the providers, get takes the state and resolves
 * each provider at that moment, and newInstance passes all six values to the view model
 * constructor in a fixed order.
 */
package com.ui.chooseresource.ui.location.v2;

import android.content.Context;

import com.ui.chooseresource.api.ChooseResourceRepository;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class ChooseResourceV2ViewModel_Factory {
  private final Provider<ChooseResourceRepository> resourceRepositoryProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create.
   */
  private ChooseResourceV2ViewModel_Factory(
      Provider<ChooseResourceRepository> resourceRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<Context> contextProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The state is passed in, not injected. Each call resolves all five providers anew, so two calls
   * may receive different dependency instances if a provider is unscoped.
   */
  public ChooseResourceV2ViewModel get(ChooseResourceV2ViewState initialState) {
    return newInstance(initialState, resourceRepositoryProvider.get(), appPreferenceProvider.get(), uniFiScopesValidatorProvider.get(), serverHolderProvider.get(), contextProvider.get());
  }

  public static ChooseResourceV2ViewModel_Factory create(
      Provider<ChooseResourceRepository> resourceRepositoryProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<ServerHolder> serverHolderProvider, Provider<Context> contextProvider) {
    return new ChooseResourceV2ViewModel_Factory(resourceRepositoryProvider, appPreferenceProvider, uniFiScopesValidatorProvider, serverHolderProvider, contextProvider);
  }

  /**
   * Lets code that already holds the dependencies build the view model without providers.
   * Arguments follow the constructor's order: state, then repository, preference, scopes
   * validator, server holder and context.
   */
  public static ChooseResourceV2ViewModel newInstance(ChooseResourceV2ViewState initialState,
      ChooseResourceRepository resourceRepository, AppPreference appPreference,
      UniFiScopesValidator uniFiScopesValidator, ServerHolder serverHolder, Context context) {
    return new ChooseResourceV2ViewModel(initialState, resourceRepository, appPreference, uniFiScopesValidator, serverHolder, context);
  }
}
