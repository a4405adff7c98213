package com.privovio.basebusiness.inject.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link Gson}.
 */
public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
    private final AppModule module;

    private AppModule_ProvideGsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static AppModule_ProvideGsonFactory create(AppModule module) {
        return new AppModule_ProvideGsonFactory(module);
    }

    public static Gson provideGson(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGson());
    }
}
