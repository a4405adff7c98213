/*
 * Produces a LoggedInSSOAccountDao by fetching an AppDatabase from its provider and passing it to
 * DatabaseModule.getLoggedInSSOAccountDao. create keeps the module and provider, and get performs
 * the fetch and module call anew each time. The static method takes a ready database. A null DAO
 * from the module is turned into an exception.
 */
package com.privovio.basebusiness.inject.module;

import com.privovio.data.dao.LoggedInSSOAccountDao;
import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link Factory} for generating {@link LoggedInSSOAccountDao}.
 */
public final class DatabaseModule_GetLoggedInSSOAccountDaoFactory implements Factory<LoggedInSSOAccountDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> databaseProvider;

    private DatabaseModule_GetLoggedInSSOAccountDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * No result is stored, so every call goes back to the provider and the module.
     */
    @Override
    public LoggedInSSOAccountDao get() {
        return getLoggedInSSOAccountDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetLoggedInSSOAccountDaoFactory create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_GetLoggedInSSOAccountDaoFactory(module, databaseProvider);
    }

    /**
     * A null return from the module makes this throw a NullPointerException instead of returning
     * null.
     */
    public static LoggedInSSOAccountDao getLoggedInSSOAccountDao(DatabaseModule instance,
            AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.getLoggedInSSOAccountDao(database));
    }
}
