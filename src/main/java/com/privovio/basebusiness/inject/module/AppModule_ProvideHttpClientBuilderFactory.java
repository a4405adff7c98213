/*
 * Produces an OkHttp builder by calling AppModule.provideHttpClientBuilder. It needs no other
 * inputs, so only the module is stored. A null builder from the module is rejected with an
 * exception.
 */
package com.privovio.basebusiness.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for generating {@link OkHttpClient.Builder}.
 */
public final class AppModule_ProvideHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final AppModule module;

    private AppModule_ProvideHttpClientBuilderFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Every call yields a fresh builder that already holds the timeout and logging interceptors.
     */
    @Override
    public OkHttpClient.Builder get() {
        return provideHttpClientBuilder(module);
    }

    public static AppModule_ProvideHttpClientBuilderFactory create(AppModule module) {
        return new AppModule_ProvideHttpClientBuilderFactory(module);
    }

    /**
     * A null return from the module fails here with a NullPointerException.
     */
    public static OkHttpClient.Builder provideHttpClientBuilder(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHttpClientBuilder());
    }
}
