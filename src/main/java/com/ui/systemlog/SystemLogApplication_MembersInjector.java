package com.ui.systemlog;

import com.ui.systemlog.api.SystemLogRepository;

import dagger.MembersInjector;

public final class SystemLogApplication_MembersInjector implements MembersInjector<SystemLogApplication> {
  /**
   * Assigns the field directly, so systemLogRepository must not be private in
   * SystemLogApplication.
   */
  public static void injectSystemLogRepository(SystemLogApplication instance,
      SystemLogRepository systemLogRepository) {
    instance.systemLogRepository = systemLogRepository;
  }
}
