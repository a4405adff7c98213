/*
 * Builds PushNotificationsViewModel instances by pairing a state passed in at call time with a
 * SystemLogRepository and a Context taken from Dagger providers. create stores the two providers,
 * and get reads both and passes all three values to newInstance, the one place here that calls the
 * constructor.
 */
package com.ui.systemlog.ui.v2.notification;

import android.content.Context;

import com.ui.systemlog.api.SystemLogRepository;

import dagger.internal.Provider;

public final class PushNotificationsViewModel_Factory {
  private final Provider<SystemLogRepository> systemLogRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private PushNotificationsViewModel_Factory(
      Provider<SystemLogRepository> systemLogRepositoryProvider,
      Provider<Context> contextProvider) {
    this.systemLogRepositoryProvider = systemLogRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Both providers are read again on every call, so whether view models share a repository or
   * context depends on how the providers are bound, not on this factory.
   */
  public PushNotificationsViewModel get(PushNotificationsState state) {
    return newInstance(state, systemLogRepositoryProvider.get(), contextProvider.get());
  }

  public static PushNotificationsViewModel_Factory create(
      Provider<SystemLogRepository> systemLogRepositoryProvider,
      Provider<Context> contextProvider) {
    return new PushNotificationsViewModel_Factory(systemLogRepositoryProvider, contextProvider);
  }

  public static PushNotificationsViewModel newInstance(PushNotificationsState state,
      SystemLogRepository systemLogRepository, Context context) {
    return new PushNotificationsViewModel(state, systemLogRepository, context);
  }
}
