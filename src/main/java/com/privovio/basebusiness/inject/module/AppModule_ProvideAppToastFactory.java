/*
 * Produces an AppToast from two inputs, a Context and a Gson, each fetched from its own provider
 * and passed to AppModule.provideAppToast. create captures the module and both providers, and get
 * resolves them in that order on every call. The static method accepts ready values, and a null
 * result from the module is rejected with an exception.
 */
package com.privovio.basebusiness.inject.module;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.utils.AppToast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link Factory} for generating {@link AppToast}.
 */
public final class AppModule_ProvideAppToastFactory implements Factory<AppToast> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    private AppModule_ProvideAppToastFactory(AppModule module, Provider<Context> contextProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Both providers are queried on each call, and the module builds a new AppToast every time.
     */
    @Override
    public AppToast get() {
        return provideAppToast(module, contextProvider.get(), gsonProvider.get());
    }

    public static AppModule_ProvideAppToastFactory create(AppModule module,
            Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new AppModule_ProvideAppToastFactory(module, contextProvider, gsonProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module hands back null.
     */
    public static AppToast provideAppToast(AppModule instance, Context context, Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppToast(context, gson));
    }
}
