/*
 * Produces the finished OkHttpClient by taking a builder from its provider and letting
 * AppModule.provideHttpClient apply timeouts and build it. create stores the module and the
 * builder provider, and get repeats both steps on every call. A null client from the module is
 * rejected with an exception.
 */
package com.privovio.basebusiness.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for generating {@link OkHttpClient}.
 */
public final class AppModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    private AppModule_ProvideHttpClientFactory(AppModule module,
            Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    /**
     * If builderProvider is backed by AppModule_ProvideHttpClientBuilderFactory, each call starts
     * from a new builder, because provideHttpClient changes the builder it receives.
     */
    @Override
    public OkHttpClient get() {
        return provideHttpClient(module, builderProvider.get());
    }

    public static AppModule_ProvideHttpClientFactory create(AppModule module,
            Provider<OkHttpClient.Builder> builderProvider) {
        return new AppModule_ProvideHttpClientFactory(module, builderProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if provideHttpClient returns null.
     */
    public static OkHttpClient provideHttpClient(AppModule instance,
            OkHttpClient.Builder builder) {
        return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(builder));
    }
}
