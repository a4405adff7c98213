/*
 * Injects a SystemLogRepository into a SystemLogApplication. injectMembers takes one instance from
 * the provider and hands it to the static helper, which writes the field directly.
 */
package com.ui.systemlog;

import com.ui.systemlog.api.SystemLogRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SystemLogApplication_MembersInjector implements MembersInjector<SystemLogApplication> {
  private final Provider<SystemLogRepository> systemLogRepositoryProvider;

  public SystemLogApplication_MembersInjector(Provider<SystemLogRepository> systemLogRepositoryProvider) {
    this.systemLogRepositoryProvider = systemLogRepositoryProvider;
  }

  @Override
  public void injectMembers(SystemLogApplication instance) {
    // get() is called again on every injection. Whether it returns a shared instance depends on
    // how the provider was built.
    injectSystemLogRepository(instance, systemLogRepositoryProvider.get());
  }

  public static void injectSystemLogRepository(SystemLogApplication instance,
      SystemLogRepository systemLogRepository) {
    instance.systemLogRepository = systemLogRepository;
  }
}
