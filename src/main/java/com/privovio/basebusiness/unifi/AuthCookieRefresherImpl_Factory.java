/*
 * Builds AuthCookieRefresherImpl objects for Dagger by pulling an AppPreference, an AuthHelper and
 * a SecuredDataStreamManager from their providers and passing them to the constructor. create
 * wraps the three providers once, and get then yields a new instance on every call because nothing
 * here caches the result. newInstance lets a caller that already holds the dependencies skip the
 * providers.
 */
package com.privovio.basebusiness.unifi;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthCookieRefresherImpl_Factory implements Factory<AuthCookieRefresherImpl> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<SecuredDataStreamManager> securedDataStreamManagerProvider;

  public AuthCookieRefresherImpl_Factory(Provider<AppPreference> appPreferenceProvider,
      Provider<AuthHelper> authHelperProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.authHelperProvider = authHelperProvider;
    this.securedDataStreamManagerProvider = securedDataStreamManagerProvider;
  }

  @Override
  public AuthCookieRefresherImpl get() {
    // Providers are read in constructor-argument order, and each get call asks every provider
    // afresh, so whether the dependencies are shared between instances depends on how those
    // providers are scoped.
    return newInstance(appPreferenceProvider.get(), authHelperProvider.get(), securedDataStreamManagerProvider.get());
  }

  public static AuthCookieRefresherImpl_Factory create(
      Provider<AppPreference> appPreferenceProvider, Provider<AuthHelper> authHelperProvider,
      Provider<SecuredDataStreamManager> securedDataStreamManagerProvider) {
    return new AuthCookieRefresherImpl_Factory(appPreferenceProvider, authHelperProvider, securedDataStreamManagerProvider);
  }

  public static AuthCookieRefresherImpl newInstance(AppPreference appPreference,
      AuthHelper authHelper, SecuredDataStreamManager securedDataStreamManager) {
    return new AuthCookieRefresherImpl(appPreference, authHelper, securedDataStreamManager);
  }
}
