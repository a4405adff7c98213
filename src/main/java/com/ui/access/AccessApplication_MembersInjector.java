/*
 * Sets the remote call manager on an AccessApplication: injectMembers takes one instance from the
 * stored provider and passes it to the static helper.
 */
package com.ui.access;

import com.ui.access.cmpts.rtc.RemoteCallManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccessApplication_MembersInjector implements MembersInjector<AccessApplication> {
  private final Provider<RemoteCallManager> remoteCallManagerProvider;

  public AccessApplication_MembersInjector(Provider<RemoteCallManager> remoteCallManagerProvider) {
    this.remoteCallManagerProvider = remoteCallManagerProvider;
  }

  @Override
  public void injectMembers(AccessApplication instance) {
    injectRemoteCallManager(instance, remoteCallManagerProvider.get());
  }

  /**
   * Assigns the field directly, so AccessApplication's remoteCallManager must stay visible to this
   * package.
   */
  public static void injectRemoteCallManager(AccessApplication instance,
      RemoteCallManager remoteCallManager) {
    instance.remoteCallManager = remoteCallManager;
  }
}
