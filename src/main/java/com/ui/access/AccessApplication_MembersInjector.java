package com.ui.access;

import com.ui.access.cmpts.rtc.RemoteCallManager;

import dagger.MembersInjector;

public final class AccessApplication_MembersInjector implements MembersInjector<AccessApplication> {
  @Override
  public void injectMembers(AccessApplication instance) {
    injectRemoteCallManager(instance, instance.remoteCallManager);
  }

  /**
   * Writes the field directly, so remoteCallManager in AccessApplication must stay non-private.
   */
  public static void injectRemoteCallManager(AccessApplication instance,
      RemoteCallManager remoteCallManager) {
    instance.remoteCallManager = remoteCallManager;
  }
}
