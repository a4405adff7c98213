/*
 * Produces a ConsoleConnectStatDao by taking an AppConsoleCommonDatabase from its provider and
 * passing it to DatabaseModule.getConsoleConnectStatDao. create stores the module and the
 * provider. get fetches the database and calls the module on every call, and the static method
 * takes a database directly. A null DAO from the module is rejected with an exception.
 */
package com.privovio.basebusiness.inject.module;

import com.privovio.data.dao.ConsoleConnectStatDao;
import com.privovio.data.local.AppConsoleCommonDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link Factory} for generating {@link ConsoleConnectStatDao}.
 */
public final class DatabaseModule_GetConsoleConnectStatDaoFactory implements Factory<ConsoleConnectStatDao> {
    private final DatabaseModule module;

    private final Provider<AppConsoleCommonDatabase> databaseProvider;

    private DatabaseModule_GetConsoleConnectStatDaoFactory(DatabaseModule module,
            Provider<AppConsoleCommonDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Whether repeated calls share a database or DAO depends on databaseProvider and the module
     * method, not on this class.
     */
    @Override
    public ConsoleConnectStatDao get() {
        return getConsoleConnectStatDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetConsoleConnectStatDaoFactory create(DatabaseModule module,
            Provider<AppConsoleCommonDatabase> databaseProvider) {
        return new DatabaseModule_GetConsoleConnectStatDaoFactory(module, databaseProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null.
     */
    public static ConsoleConnectStatDao getConsoleConnectStatDao(DatabaseModule instance,
            AppConsoleCommonDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.getConsoleConnectStatDao(database));
    }
}
