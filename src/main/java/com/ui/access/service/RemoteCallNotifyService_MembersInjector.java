/*
 * Fills the dependency fields of a RemoteCallNotifyService. The constructor keeps four providers,
 * and injectMembers takes one value from each and hands it to the matching static setter. The
 * setters write the fields directly, so they can also be called on their own, and they need those
 * fields to be visible within this package.
 */
package com.ui.access.service;

import com.ui.access.cmpts.rtc.RemoteCallManager;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.preference.AppPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RemoteCallNotifyService_MembersInjector implements MembersInjector<RemoteCallNotifyService> {
  @Override
  public void injectMembers(RemoteCallNotifyService instance) {
    // The order is server holder, remote call manager, talk doorbell manager, then app preference,
    // and each provider is asked once per call. Nothing checks for a null instance, so a null
    // instance throws NullPointerException at the first assignment.
    injectServerHolder(instance, serverHolderProvider.get());
    injectRemoteCallManager(instance, remoteCallManagerProvider.get());
    injectTalkDoorbellManager(instance, talkDoorbellManagerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  private final Provider<ServerHolder> serverHolderProvider;

  private final Provider<RemoteCallManager> remoteCallManagerProvider;

  private final Provider<TalkDoorbellManager> talkDoorbellManagerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public RemoteCallNotifyService_MembersInjector(Provider<ServerHolder> serverHolderProvider,
      Provider<RemoteCallManager> remoteCallManagerProvider,
      Provider<TalkDoorbellManager> talkDoorbellManagerProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.serverHolderProvider = serverHolderProvider;
    this.remoteCallManagerProvider = remoteCallManagerProvider;
    this.talkDoorbellManagerProvider = talkDoorbellManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  /**
   * Each setter overwrites any earlier value, so a second call replaces the field.
   */
  public static void injectServerHolder(RemoteCallNotifyService instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }

  public static void injectRemoteCallManager(RemoteCallNotifyService instance,
      RemoteCallManager remoteCallManager) {
    instance.remoteCallManager = remoteCallManager;
  }

  public static void injectTalkDoorbellManager(RemoteCallNotifyService instance,
      TalkDoorbellManager talkDoorbellManager) {
    instance.talkDoorbellManager = talkDoorbellManager;
  }

  public static void injectAppPreference(RemoteCallNotifyService instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
