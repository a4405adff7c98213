/*
 * Creates AdminActivitySystemLog instances from a Context. create builds the factory. get resolves
 * the context provider on each call and delegates to newInstance, which callers can also use
 * directly with a Context they already hold.
 */
package com.ui.systemlog.ui.v2.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdminActivitySystemLog_Factory implements Factory<AdminActivitySystemLog> {
  private final Provider<Context> contextProvider;

  private AdminActivitySystemLog_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdminActivitySystemLog get() {
    // Each call reads the provider again and builds a new mapper.
    return newInstance(contextProvider.get());
  }

  public static AdminActivitySystemLog_Factory create(Provider<Context> contextProvider) {
    return new AdminActivitySystemLog_Factory(contextProvider);
  }

  public static AdminActivitySystemLog newInstance(Context context) {
    return new AdminActivitySystemLog(context);
  }
}
