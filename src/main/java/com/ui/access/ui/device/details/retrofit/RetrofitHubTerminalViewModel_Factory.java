/*
 * Builds RetrofitHubTerminalViewModel objects from a caller-supplied view state plus six
 * dependencies taken from Dagger providers. create stores the providers once. get resolves all six
 * on each call and hands them, with the state, to newInstance, which calls the view model
 * constructor. The state is a plain argument rather than a provider, so it can differ for each
 * view model while the other dependencies come from the graph. Because the constructor is private,
 * create is the only way to build this factory from outside.
 */
package com.ui.access.ui.device.details.retrofit;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class RetrofitHubTerminalViewModel_Factory {
  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<UniFiRepository> uniFiRepositoryProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private RetrofitHubTerminalViewModel_Factory(
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider, Provider<AppToast> appToastProvider,
      Provider<ServerHolder> serverHolderProvider) {
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.uniFiRepositoryProvider = uniFiRepositoryProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.contextProvider = contextProvider;
    this.appToastProvider = appToastProvider;
    this.serverHolderProvider = serverHolderProvider;
  }

  /**
   * Providers are resolved here, at call time, not when the factory is built. Each view model
   * therefore gets whatever the bindings supply at that moment, and two calls may or may not share
   * instances, depending on scoping. The argument order must match newInstance's parameters.
   */
  public RetrofitHubTerminalViewModel get(RetrofitHubTerminalViewState state) {
    return newInstance(state, accessRepositoryProvider.get(), uniFiRepositoryProvider.get(), uniFiScopesValidatorProvider.get(), contextProvider.get(), appToastProvider.get(), serverHolderProvider.get());
  }

  public static RetrofitHubTerminalViewModel_Factory create(
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UniFiRepository> uniFiRepositoryProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<Context> contextProvider, Provider<AppToast> appToastProvider,
      Provider<ServerHolder> serverHolderProvider) {
    return new RetrofitHubTerminalViewModel_Factory(accessRepositoryProvider, uniFiRepositoryProvider, uniFiScopesValidatorProvider, contextProvider, appToastProvider, serverHolderProvider);
  }

  /**
   * Static, so all seven values can be supplied directly without providers. It forwards them in
   * the same order to the view model constructor, so a change to that constructor's signature
   * needs the matching change here and in get.
   */
  public static RetrofitHubTerminalViewModel newInstance(RetrofitHubTerminalViewState state,
      AccessRepository accessRepository, UniFiRepository uniFiRepository,
      UniFiScopesValidator uniFiScopesValidator, Context context, AppToast appToast,
      ServerHolder serverHolder) {
    return new RetrofitHubTerminalViewModel(state, accessRepository, uniFiRepository, uniFiScopesValidator, context, appToast, serverHolder);
  }
}
