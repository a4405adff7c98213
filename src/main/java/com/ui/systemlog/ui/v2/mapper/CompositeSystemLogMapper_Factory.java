/*
 * Assembles a CompositeSystemLogMapper from six per-category mappers, each held as a provider.
 * create builds the factory, since the constructor is private. get resolves all six providers in a
 * fixed order: access, critical, update, v2, device, admin activity. It then hands them to
 * newInstance, which passes them in that same order to the composite constructor. Five of those
 * mappers have factories built on a Context alone, and the v2 mapper also needs
 * SystemLogPreference. Obtaining the composite therefore pulls those lower-level dependencies in
 * as well.
 */
package com.ui.systemlog.ui.v2.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompositeSystemLogMapper_Factory implements Factory<CompositeSystemLogMapper> {
  /**
   * These fields are set once and drive get; each provider is queried on every call.
   */
  private final Provider<AccessSystemLogMapper> accessSystemLogMapperProvider;

  private final Provider<CriticalSystemLogMapper> criticalSystemLogMapperProvider;

  private final Provider<UpdateSystemLogMapper> updateSystemLogMapperProvider;

  private final Provider<SystemLogV2Mapper> systemLogV2MapperProvider;

  private final Provider<DeviceSystemLogMapper> deviceSystemLogMapperProvider;

  private final Provider<AdminActivitySystemLog> adminActivitySystemLogProvider;

  private CompositeSystemLogMapper_Factory(
      Provider<AccessSystemLogMapper> accessSystemLogMapperProvider,
      Provider<CriticalSystemLogMapper> criticalSystemLogMapperProvider,
      Provider<UpdateSystemLogMapper> updateSystemLogMapperProvider,
      Provider<SystemLogV2Mapper> systemLogV2MapperProvider,
      Provider<DeviceSystemLogMapper> deviceSystemLogMapperProvider,
      Provider<AdminActivitySystemLog> adminActivitySystemLogProvider) {
    this.accessSystemLogMapperProvider = accessSystemLogMapperProvider;
    this.criticalSystemLogMapperProvider = criticalSystemLogMapperProvider;
    this.updateSystemLogMapperProvider = updateSystemLogMapperProvider;
    this.systemLogV2MapperProvider = systemLogV2MapperProvider;
    this.deviceSystemLogMapperProvider = deviceSystemLogMapperProvider;
    this.adminActivitySystemLogProvider = adminActivitySystemLogProvider;
  }

  @Override
  public CompositeSystemLogMapper get() {
    // A failure in any provider stops construction, and no partial composite is returned.
    return newInstance(accessSystemLogMapperProvider.get(), criticalSystemLogMapperProvider.get(), updateSystemLogMapperProvider.get(), systemLogV2MapperProvider.get(), deviceSystemLogMapperProvider.get(), adminActivitySystemLogProvider.get());
  }

  public static CompositeSystemLogMapper_Factory create(
      Provider<AccessSystemLogMapper> accessSystemLogMapperProvider,
      Provider<CriticalSystemLogMapper> criticalSystemLogMapperProvider,
      Provider<UpdateSystemLogMapper> updateSystemLogMapperProvider,
      Provider<SystemLogV2Mapper> systemLogV2MapperProvider,
      Provider<DeviceSystemLogMapper> deviceSystemLogMapperProvider,
      Provider<AdminActivitySystemLog> adminActivitySystemLogProvider) {
    return new CompositeSystemLogMapper_Factory(accessSystemLogMapperProvider, criticalSystemLogMapperProvider, updateSystemLogMapperProvider, systemLogV2MapperProvider, deviceSystemLogMapperProvider, adminActivitySystemLogProvider);
  }

  /**
   * The parameter order must stay aligned with the CompositeSystemLogMapper constructor, because
   * the six types are passed by position.
   */
  public static CompositeSystemLogMapper newInstance(AccessSystemLogMapper accessSystemLogMapper,
      CriticalSystemLogMapper criticalSystemLogMapper,
      UpdateSystemLogMapper updateSystemLogMapper, SystemLogV2Mapper systemLogV2Mapper,
      DeviceSystemLogMapper deviceSystemLogMapper,
      AdminActivitySystemLog adminActivitySystemLog) {
    return new CompositeSystemLogMapper(accessSystemLogMapper, criticalSystemLogMapper, updateSystemLogMapper, systemLogV2Mapper, deviceSystemLogMapper, adminActivitySystemLog);
  }
}
