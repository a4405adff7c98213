/*
 * Produces the AppDatabase by fetching a Context from its provider and passing it to
 * DatabaseModule.provideAppAuthDatabase. create stores the module and provider, and get repeats
 * the Context lookup and module call each time. The static method accepts a Context directly. A
 * null database from the module is turned into an exception.
 */
package com.privovio.basebusiness.inject.module;

import android.content.Context;

import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link Factory} for generating {@link AppDatabase}.
 */
public final class DatabaseModule_ProvideAppAuthDatabaseFactory implements Factory<AppDatabase> {
    private final DatabaseModule module;

    private final Provider<Context> contextProvider;

    private DatabaseModule_ProvideAppAuthDatabaseFactory(DatabaseModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Whether repeated calls open one database or several is decided by the module method, since
     * nothing is kept here.
     */
    @Override
    public AppDatabase get() {
        return provideAppAuthDatabase(module, contextProvider.get());
    }

    public static DatabaseModule_ProvideAppAuthDatabaseFactory create(DatabaseModule module,
            Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideAppAuthDatabaseFactory(module, contextProvider);
    }

    /**
     * A null return from the module fails with a NullPointerException.
     */
    public static AppDatabase provideAppAuthDatabase(DatabaseModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppAuthDatabase(context));
    }
}
