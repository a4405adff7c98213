/*
 * Produces an AppRateManager by taking a Context from its provider and handing it to
 * AppModule.provideAppRateManager. create stores the module and provider, and get repeats the
 * lookup and construction on every call. The static method skips the provider for callers that
 * already hold a Context, and a null result is turned into an exception.
 */
package com.privovio.basebusiness.inject.module;

import android.content.Context;

import com.privovio.basebusiness.apprate.AppRateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link Factory} for generating {@link AppRateManager}.
 */
public final class AppModule_ProvideAppRateManagerFactory implements Factory<AppRateManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private AppModule_ProvideAppRateManagerFactory(AppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The module method makes a new AppRateManager per call, so each get yields a separate
     * instance.
     */
    @Override
    public AppRateManager get() {
        return provideAppRateManager(module, contextProvider.get());
    }

    public static AppModule_ProvideAppRateManagerFactory create(AppModule module,
            Provider<Context> contextProvider) {
        return new AppModule_ProvideAppRateManagerFactory(module, contextProvider);
    }

    /**
     * A null return from the module fails fast with a NullPointerException instead of leaking out.
     */
    public static AppRateManager provideAppRateManager(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppRateManager(context));
    }
}
