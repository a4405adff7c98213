/*
 * Produces a DeviceGuidInfoDao by fetching an AppConsoleCommonDatabase from its provider and
 * handing it to DatabaseModule.getDeviceGuidInfoDao. create records the module and provider, and
 * get repeats the fetch and the module call every time. The static method serves callers that
 * already hold the database. A null DAO is turned into an exception.
 */
package com.privovio.basebusiness.inject.module;

import com.privovio.data.dao.DeviceGuidInfoDao;
import com.privovio.data.local.AppConsoleCommonDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link Factory} for generating {@link DeviceGuidInfoDao}.
 */
public final class DatabaseModule_GetDeviceGuidInfoDaoFactory implements Factory<DeviceGuidInfoDao> {
    private final DatabaseModule module;

    private final Provider<AppConsoleCommonDatabase> databaseProvider;

    private DatabaseModule_GetDeviceGuidInfoDaoFactory(DatabaseModule module,
            Provider<AppConsoleCommonDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Nothing is cached here, so each call re-enters the provider and the module.
     */
    @Override
    public DeviceGuidInfoDao get() {
        return getDeviceGuidInfoDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetDeviceGuidInfoDaoFactory create(DatabaseModule module,
            Provider<AppConsoleCommonDatabase> databaseProvider) {
        return new DatabaseModule_GetDeviceGuidInfoDaoFactory(module, databaseProvider);
    }

    /**
     * A null return from the module fails fast with a NullPointerException.
     */
    public static DeviceGuidInfoDao getDeviceGuidInfoDao(DatabaseModule instance,
            AppConsoleCommonDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.getDeviceGuidInfoDao(database));
    }
}
