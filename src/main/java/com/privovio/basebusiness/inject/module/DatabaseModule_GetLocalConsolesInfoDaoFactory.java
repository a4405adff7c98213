/*
 * Produces a LocalConsolesInfoDao from AppDatabase, unlike the console-common DAOs, which use
 * AppConsoleCommonDatabase. get takes the database from its provider and calls
 * DatabaseModule.getLocalConsolesInfoDao on every call. create wires the module and provider, and
 * the static method accepts a database directly. A null result is rejected with an exception.
 */
package com.privovio.basebusiness.inject.module;

import com.privovio.data.dao.LocalConsolesInfoDao;
import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link Factory} for generating {@link LocalConsolesInfoDao}.
 */
public final class DatabaseModule_GetLocalConsolesInfoDaoFactory implements Factory<LocalConsolesInfoDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> databaseProvider;

    private DatabaseModule_GetLocalConsolesInfoDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Each call re-queries the provider, so any sharing of the database comes from that provider.
     */
    @Override
    public LocalConsolesInfoDao get() {
        return getLocalConsolesInfoDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetLocalConsolesInfoDaoFactory create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_GetLocalConsolesInfoDaoFactory(module, databaseProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException when the module yields null.
     */
    public static LocalConsolesInfoDao getLocalConsolesInfoDao(DatabaseModule instance,
            AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.getLocalConsolesInfoDao(database));
    }
}
