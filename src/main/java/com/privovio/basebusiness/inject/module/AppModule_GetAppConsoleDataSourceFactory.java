/*
 * Produces an IAppConsoleDataSource by pulling a Context, an AppPreference and a
 * UserProfileManager from their providers and passing them to AppModule.getAppConsoleDataSource.
 * create builds the factory from the module and the three providers. get resolves the providers in
 * that order on each call, and the static method can be called directly with ready values. A null
 * result from the module method is rejected with an exception.
 */
package com.privovio.basebusiness.inject.module;

import android.content.Context;

import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A {@link Factory} for generating {@link IAppConsoleDataSource}.
 */
public final class AppModule_GetAppConsoleDataSourceFactory implements Factory<IAppConsoleDataSource> {
    /**
     * This is the module instance whose method does the actual construction.
     */
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppPreference> appPreferenceProvider;

    private final Provider<UserProfileManager> userProfileManagerProvider;

    private AppModule_GetAppConsoleDataSourceFactory(AppModule module,
            Provider<Context> contextProvider, Provider<AppPreference> appPreferenceProvider,
            Provider<UserProfileManager> userProfileManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appPreferenceProvider = appPreferenceProvider;
        this.userProfileManagerProvider = userProfileManagerProvider;
    }

    /**
     * Each provider is asked anew on every call. Because AppModule.getAppConsoleDataSource builds
     * a new object each time, every get returns a fresh data source.
     */
    @Override
    public IAppConsoleDataSource get() {
        return getAppConsoleDataSource(module, contextProvider.get(), appPreferenceProvider.get(), userProfileManagerProvider.get());
    }

    public static AppModule_GetAppConsoleDataSourceFactory create(AppModule module,
            Provider<Context> contextProvider, Provider<AppPreference> appPreferenceProvider,
            Provider<UserProfileManager> userProfileManagerProvider) {
        return new AppModule_GetAppConsoleDataSourceFactory(module, contextProvider, appPreferenceProvider, userProfileManagerProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so
     * callers never receive null.
     */
    public static IAppConsoleDataSource getAppConsoleDataSource(AppModule instance,
            Context context, AppPreference appPreference, UserProfileManager userProfileManager) {
        return Preconditions.checkNotNullFromProvides(instance.getAppConsoleDataSource(context, appPreference, userProfileManager));
    }
}
