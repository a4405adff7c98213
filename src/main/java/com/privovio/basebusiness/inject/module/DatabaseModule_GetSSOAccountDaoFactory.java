/*
 * Produces an SSOAccountDao by taking an AppDatabase from its provider and handing it to
 * DatabaseModule.getSSOAccountDao. create captures the module and provider, and get repeats the
 * lookup on every call. The static method lets a caller supply the database directly. A null
 * result is rejected with an exception.
 */
package com.privovio.basebusiness.inject.module;

import com.privovio.data.dao.SSOAccountDao;
import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link Factory} for generating {@link SSOAccountDao}.
 */
public final class DatabaseModule_GetSSOAccountDaoFactory implements Factory<SSOAccountDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> databaseProvider;

    private DatabaseModule_GetSSOAccountDaoFactory(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Each call asks the provider again; this factory holds no cached DAO.
     */
    @Override
    public SSOAccountDao get() {
        return getSSOAccountDao(module, databaseProvider.get());
    }

    public static DatabaseModule_GetSSOAccountDaoFactory create(DatabaseModule module,
            Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_GetSSOAccountDaoFactory(module, databaseProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null.
     */
    public static SSOAccountDao getSSOAccountDao(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.getSSOAccountDao(database));
    }
}
