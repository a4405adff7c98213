/*
 * Builds CapturePlayerViewModel instances from an initial state supplied by the caller, plus six
 * dependencies taken from providers: repository, context, server holder, app controller,
 * preferences and a scopes validator. create stores the providers. get resolves all six on each
 * call and passes them with the state to newInstance, the only place the constructor is called.
 * The argument order is the same throughout and must match the view model's constructor.
 */
package com.ui.systemlog.ui.capture.v3;

import android.content.Context;

import com.ui.systemlog.api.SystemLogRepository;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

public final class CapturePlayerViewModel_Factory {
  private final Provider<SystemLogRepository> systemLogRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<AppController> appControllerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  /**
   * Private, so instances come only from the static create method.
   */
  private CapturePlayerViewModel_Factory(Provider<SystemLogRepository> systemLogRepositoryProvider,
      Provider<Context> contextProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<AppController> appControllerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    this.systemLogRepositoryProvider = systemLogRepositoryProvider;
    this.contextProvider = contextProvider;
    this.serverHolderProvider = serverHolderProvider;
    this.appControllerProvider = appControllerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
  }

  public CapturePlayerViewModel get(CapturePlayerViewState initialState) {
    // Each provider is resolved on every call, in constructor-parameter order; if any provider
    // throws, no view model is built.
    return newInstance(initialState, systemLogRepositoryProvider.get(), contextProvider.get(), serverHolderProvider.get(), appControllerProvider.get(), appPreferenceProvider.get(), uniFiScopesValidatorProvider.get());
  }

  public static CapturePlayerViewModel_Factory create(
      Provider<SystemLogRepository> systemLogRepositoryProvider,
      Provider<Context> contextProvider, Provider<ServerHolder> serverHolderProvider,
      Provider<AppController> appControllerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider) {
    return new CapturePlayerViewModel_Factory(systemLogRepositoryProvider, contextProvider, serverHolderProvider, appControllerProvider, appPreferenceProvider, uniFiScopesValidatorProvider);
  }

  /**
   * Static, so a caller that already holds all six dependencies can build a view model without any
   * providers.
   */
  public static CapturePlayerViewModel newInstance(CapturePlayerViewState initialState,
      SystemLogRepository systemLogRepository, Context context, ServerHolder serverHolder,
      AppController appController, AppPreference appPreference,
      UniFiScopesValidator uniFiScopesValidator) {
    return new CapturePlayerViewModel(initialState, systemLogRepository, context, serverHolder, appController, appPreference, uniFiScopesValidator);
  }
}
