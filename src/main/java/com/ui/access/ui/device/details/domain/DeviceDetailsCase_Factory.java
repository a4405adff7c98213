/*
 * Builds DeviceDetailsCase from a Context provider and an AccessRepository provider held since
 * create. get reads both providers and passes their values to newInstance, which calls the
 * constructor.
 */
package com.ui.access.ui.device.details.domain;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceDetailsCase_Factory implements Factory<DeviceDetailsCase> {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private DeviceDetailsCase_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public DeviceDetailsCase get() {
    // Each call to get runs the constructor once more, so a new DeviceDetailsCase results every
    // time. Context comes before the repository, matching the constructor.
    return newInstance(contextProvider.get(), accessRepositoryProvider.get());
  }

  public static DeviceDetailsCase_Factory create(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new DeviceDetailsCase_Factory(contextProvider, accessRepositoryProvider);
  }

  /**
   * Lets callers that already hold both values build the case without going through providers.
   */
  public static DeviceDetailsCase newInstance(Context context, AccessRepository accessRepository) {
    return new DeviceDetailsCase(context, accessRepository);
  }
}
