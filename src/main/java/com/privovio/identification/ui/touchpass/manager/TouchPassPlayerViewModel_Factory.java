/*
 * Creates TouchPassPlayerViewModel instances from a supplied TouchPassPlayerViewState and four
 * provided dependencies: a Context, an OkHttpClient, a UniFiScopesValidator and an ExoPlayerCase.
 * The constructor is private, so factories come only from create. Each get call resolves all four
 * providers and forwards them with the state to newInstance, which invokes the view model
 * constructor.
 */
package com.privovio.identification.ui.touchpass.manager;

import android.content.Context;

import com.privovio.basebusiness.domain.ExoPlayerCase;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TouchPassPlayerViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<UniFiScopesValidator> uniFiScopesValidatorProvider;

  // Supplies the ExoPlayerCase, which reaches the view model as the last constructor argument.
  private final Provider<ExoPlayerCase> touchPassPlayerCaseProvider;

  private TouchPassPlayerViewModel_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<ExoPlayerCase> touchPassPlayerCaseProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.uniFiScopesValidatorProvider = uniFiScopesValidatorProvider;
    this.touchPassPlayerCaseProvider = touchPassPlayerCaseProvider;
  }

  // The state is supplied per call rather than stored, so one factory can produce view models for
  // different states, and the providers are queried afresh every time.
  public TouchPassPlayerViewModel get(TouchPassPlayerViewState state) {
    return newInstance(state, contextProvider.get(), okHttpClientProvider.get(), uniFiScopesValidatorProvider.get(), touchPassPlayerCaseProvider.get());
  }

  public static TouchPassPlayerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UniFiScopesValidator> uniFiScopesValidatorProvider,
      Provider<ExoPlayerCase> touchPassPlayerCaseProvider) {
    return new TouchPassPlayerViewModel_Factory(contextProvider, okHttpClientProvider, uniFiScopesValidatorProvider, touchPassPlayerCaseProvider);
  }

  // Builds the view model straight from concrete dependencies, bypassing the providers.
  public static TouchPassPlayerViewModel newInstance(TouchPassPlayerViewState state, Context context,
      OkHttpClient okHttpClient, UniFiScopesValidator uniFiScopesValidator,
      ExoPlayerCase touchPassPlayerCase) {
    return new TouchPassPlayerViewModel(state, context, okHttpClient, uniFiScopesValidator, touchPassPlayerCase);
  }
}
