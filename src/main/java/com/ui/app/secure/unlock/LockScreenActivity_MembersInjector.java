package com.ui.app.secure.unlock;

import com.ui.app.secure.SecuredStorageProvider;

import dagger.MembersInjector;

public final class LockScreenActivity_MembersInjector implements MembersInjector<LockScreenActivity> {
  public static void injectSecuredStorageProvider(LockScreenActivity instance,
      SecuredStorageProvider securedStorageProvider) {
    // Writes the field directly; it stays unset until this method runs.
    instance.securedStorageProvider = securedStorageProvider;
  }
}
