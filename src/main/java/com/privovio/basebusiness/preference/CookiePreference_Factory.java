/*
 * Dagger factory that builds CookiePreference objects from a Context provider. get pulls a Context
 * from the provider at call time and passes it to newInstance, so each call constructs a new
 * CookiePreference. create and newInstance are the static entry points.
 */
package com.privovio.basebusiness.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookiePreference_Factory implements Factory<CookiePreference> {
    private final Provider<Context> contextProvider;

    public CookiePreference_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CookiePreference get() {
        return newInstance(contextProvider.get());
    }

    public static CookiePreference_Factory create(Provider<Context> contextProvider) {
        return new CookiePreference_Factory(contextProvider);
    }

    public static CookiePreference newInstance(Context context) {
        return new CookiePreference(context);
    }
}
