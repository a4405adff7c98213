/*
 * Builds DeviceTerminalsSaveCase from a Context and an AccessRepository. create keeps the two
 * providers, get fetches their current values, and newInstance runs the constructor.
 */
package com.ui.access.ui.device.details.domain;

import android.content.Context;

import com.ui.access.api.AccessRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceTerminalsSaveCase_Factory implements Factory<DeviceTerminalsSaveCase> {
  private final Provider<Context> contextProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private DeviceTerminalsSaveCase_Factory(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public DeviceTerminalsSaveCase get() {
    // Both providers are read on every get, and a new object is constructed each time. The
    // argument order, context then repository, must stay in line with the constructor.
    return newInstance(contextProvider.get(), accessRepositoryProvider.get());
  }

  public static DeviceTerminalsSaveCase_Factory create(Provider<Context> contextProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new DeviceTerminalsSaveCase_Factory(contextProvider, accessRepositoryProvider);
  }

  /**
   * A static path for building the case directly from ready values, without providers.
   */
  public static DeviceTerminalsSaveCase newInstance(Context context,
      AccessRepository accessRepository) {
    return new DeviceTerminalsSaveCase(context, accessRepository);
  }
}
