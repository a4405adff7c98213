/*
 * Produces the AppConsoleCommonDatabase by fetching a Context from its provider and handing it to
 * DatabaseModule.provideAppConsoleCommonDatabase. This is the same database type the
 * console-connect and device-GUID DAO factories take as input. create records the module and
 * provider, and get repeats both steps on each call. A null result is rejected with an exception.
 */
package com.privovio.basebusiness.inject.module;

import android.content.Context;

import com.privovio.data.local.AppConsoleCommonDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link Factory} for generating {@link AppConsoleCommonDatabase}.
 */
public final class DatabaseModule_ProvideAppConsoleCommonDatabaseFactory implements Factory<AppConsoleCommonDatabase> {
    private final DatabaseModule module;

    private final Provider<Context> contextProvider;

    private DatabaseModule_ProvideAppConsoleCommonDatabaseFactory(DatabaseModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Nothing is cached here, so every call reaches the module; any single-instance behaviour must
     * come from the module or from whoever wraps this factory.
     */
    @Override
    public AppConsoleCommonDatabase get() {
        return provideAppConsoleCommonDatabase(module, contextProvider.get());
    }

    public static DatabaseModule_ProvideAppConsoleCommonDatabaseFactory create(DatabaseModule module,
            Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideAppConsoleCommonDatabaseFactory(module, contextProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so
     * callers never see a null database.
     */
    public static AppConsoleCommonDatabase provideAppConsoleCommonDatabase(DatabaseModule instance,
            Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppConsoleCommonDatabase(context));
    }
}
