/*
 * Produces a NetworkManager by pulling a Context from its provider and passing it to
 * AppModule.provideNetworkManager. create keeps the module and provider, and get asks the provider
 * and the module again on every call. Callers with a Context in hand can use the static method
 * directly. A null result is turned into an exception.
 */
package com.privovio.basebusiness.inject.module;

import android.content.Context;

import com.privovio.library.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link Factory} for generating {@link NetworkManager}.
 */
public final class AppModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private AppModule_ProvideNetworkManagerFactory(AppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The module creates a new NetworkManagerImpl per call, so repeated gets do not share an
     * instance.
     */
    @Override
    public NetworkManager get() {
        return provideNetworkManager(module, contextProvider.get());
    }

    public static AppModule_ProvideNetworkManagerFactory create(AppModule module,
            Provider<Context> contextProvider) {
        return new AppModule_ProvideNetworkManagerFactory(module, contextProvider);
    }

    /**
     * A null return from the module makes checkNotNullFromProvides throw a NullPointerException.
     */
    public static NetworkManager provideNetworkManager(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(context));
    }
}
