/*
 * Builds CapturePlayerViewModel instances from an initial state supplied by the caller, plus a
 * repository and an Android context taken from providers. create stores the two providers, and get
 * resolves them on every call. newInstance is the one place the view model constructor is called.
 */
package com.ui.systemlog.ui.capture.v2;

import android.content.Context;

import com.ui.systemlog.api.SystemLogRepository;

import dagger.internal.Provider;

public final class CapturePlayerViewModel_Factory {
  private final Provider<SystemLogRepository> systemLogRepositoryProvider;

  private final Provider<Context> contextProvider;

  private CapturePlayerViewModel_Factory(Provider<SystemLogRepository> systemLogRepositoryProvider,
      Provider<Context> contextProvider) {
    this.systemLogRepositoryProvider = systemLogRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public CapturePlayerViewModel get(CapturePlayerViewState initialState) {
    // The providers are read on each call, so every view model gets whatever instances they return
    // at that moment.
    return newInstance(initialState, systemLogRepositoryProvider.get(), contextProvider.get());
  }

  public static CapturePlayerViewModel_Factory create(
      Provider<SystemLogRepository> systemLogRepositoryProvider,
      Provider<Context> contextProvider) {
    return new CapturePlayerViewModel_Factory(systemLogRepositoryProvider, contextProvider);
  }

  public static CapturePlayerViewModel newInstance(CapturePlayerViewState initialState,
      SystemLogRepository systemLogRepository, Context context) {
    return new CapturePlayerViewModel(initialState, systemLogRepository, context);
  }
}
