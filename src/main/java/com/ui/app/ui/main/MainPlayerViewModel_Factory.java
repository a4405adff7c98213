/*
 * Builds MainPlayerViewModel instances from a caller-supplied MainPlayerViewState and three
 * dependencies: a Context, an OkHttpClient and an ExoPlayerCase. get queries all three providers
 * on each call and passes the results with the state to newInstance, which only calls the
 * constructor. The constructor is private, so create is the way to obtain a factory.
 */
package com.ui.app.ui.main;

import android.content.Context;

import com.privovio.basebusiness.domain.ExoPlayerCase;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class MainPlayerViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ExoPlayerCase> exoPlayerCaseProvider;

  private MainPlayerViewModel_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ExoPlayerCase> exoPlayerCaseProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.exoPlayerCaseProvider = exoPlayerCaseProvider;
  }

  public MainPlayerViewModel get(MainPlayerViewState state) {
    // Whether the OkHttpClient is shared between view models depends on how its provider is bound,
    // since it is fetched per call.
    return newInstance(state, contextProvider.get(), okHttpClientProvider.get(), exoPlayerCaseProvider.get());
  }

  public static MainPlayerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ExoPlayerCase> exoPlayerCaseProvider) {
    return new MainPlayerViewModel_Factory(contextProvider, okHttpClientProvider, exoPlayerCaseProvider);
  }

  public static MainPlayerViewModel newInstance(MainPlayerViewState state, Context context,
      OkHttpClient okHttpClient, ExoPlayerCase exoPlayerCase) {
    return new MainPlayerViewModel(state, context, okHttpClient, exoPlayerCase);
  }
}
