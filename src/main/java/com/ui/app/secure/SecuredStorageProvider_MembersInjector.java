package com.ui.app.secure;

import android.content.Context;

import dagger.MembersInjector;

/**
 * Assigns the fields directly, so context and securePreference must stay non-private and reachable
 * from this package.
 */
public final class SecuredStorageProvider_MembersInjector implements MembersInjector<SecuredStorageProvider> {
  public static void injectContext(SecuredStorageProvider instance, Context context) {
    instance.context = context;
  }

  public static void injectSecurePreference(SecuredStorageProvider instance,
      SecurePreference securePreference) {
    instance.securePreference = securePreference;
  }
}
