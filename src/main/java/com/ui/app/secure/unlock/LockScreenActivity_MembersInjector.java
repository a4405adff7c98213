/*
 * Fills the securedStorageProvider field of a LockScreenActivity with a SecuredStorageProvider
 * taken from a Provider when injectMembers runs, so the field must be visible to this package.
 */
package com.ui.app.secure.unlock;

import com.ui.app.secure.SecuredStorageProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LockScreenActivity_MembersInjector implements MembersInjector<LockScreenActivity> {
  private final Provider<SecuredStorageProvider> securedStorageProviderProvider;

  public LockScreenActivity_MembersInjector(Provider<SecuredStorageProvider> securedStorageProviderProvider) {
    this.securedStorageProviderProvider = securedStorageProviderProvider;
  }

  @Override
  public void injectMembers(LockScreenActivity instance) {
    // get() runs on every injection, so whether activities share one instance depends only on how
    // the provider is scoped.
    injectSecuredStorageProvider(instance, securedStorageProviderProvider.get());
  }

  public static void injectSecuredStorageProvider(LockScreenActivity instance,
      SecuredStorageProvider securedStorageProvider) {
    instance.securedStorageProvider = securedStorageProvider;
  }
}
