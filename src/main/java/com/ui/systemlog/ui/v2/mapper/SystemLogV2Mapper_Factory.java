/*
 * Produces SystemLogV2Mapper instances from a Context and a SystemLogPreference, both held as
 * providers. create wraps the two providers. get resolves both of them on each call and passes
 * them to newInstance in the order context, then preference. That order must match the
 * SystemLogV2Mapper constructor. It is the only mapper factory here that needs more than a
 * Context.
 */
package com.ui.systemlog.ui.v2.mapper;

import android.content.Context;

import com.privovio.basebusiness.preference.SystemLogPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemLogV2Mapper_Factory implements Factory<SystemLogV2Mapper> {
  private final Provider<Context> contextProvider;

  private final Provider<SystemLogPreference> systemLogPreferenceProvider;

  private SystemLogV2Mapper_Factory(Provider<Context> contextProvider,
      Provider<SystemLogPreference> systemLogPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.systemLogPreferenceProvider = systemLogPreferenceProvider;
  }

  @Override
  public SystemLogV2Mapper get() {
    // Both providers are read at call time, with the context first and the preference second.
    return newInstance(contextProvider.get(), systemLogPreferenceProvider.get());
  }

  public static SystemLogV2Mapper_Factory create(Provider<Context> contextProvider,
      Provider<SystemLogPreference> systemLogPreferenceProvider) {
    return new SystemLogV2Mapper_Factory(contextProvider, systemLogPreferenceProvider);
  }

  public static SystemLogV2Mapper newInstance(Context context,
      SystemLogPreference systemLogPreference) {
    return new SystemLogV2Mapper(context, systemLogPreference);
  }
}
