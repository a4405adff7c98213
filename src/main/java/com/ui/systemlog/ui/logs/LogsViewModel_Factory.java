/*
 * Builds LogsViewModel instances from an initial state supplied by the caller, with the context
 * and log repository taken from providers. create stores the providers, get resolves both on each
 * call, and newInstance is the only place the constructor is called.
 */
package com.ui.systemlog.ui.logs;

import android.content.Context;

import com.ui.systemlog.api.SystemLogRepository;

import dagger.internal.Provider;

public final class LogsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<SystemLogRepository> systemLogRepositoryProvider;

  private LogsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SystemLogRepository> systemLogRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.systemLogRepositoryProvider = systemLogRepositoryProvider;
  }

  public LogsViewModel get(LogsViewState initialState) {
    // The context comes before the repository here, matching the view model constructor's
    // parameter order.
    return newInstance(initialState, contextProvider.get(), systemLogRepositoryProvider.get());
  }

  public static LogsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SystemLogRepository> systemLogRepositoryProvider) {
    return new LogsViewModel_Factory(contextProvider, systemLogRepositoryProvider);
  }

  public static LogsViewModel newInstance(LogsViewState initialState, Context context,
      SystemLogRepository systemLogRepository) {
    return new LogsViewModel(initialState, context, systemLogRepository);
  }
}
