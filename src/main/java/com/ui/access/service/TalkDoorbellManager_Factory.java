/*
 * Builds TalkDoorbellManager objects from four providers: context, remote call manager, app
 * preference and remote call state. Callers get the factory through create because the constructor
 * is private. Each get call reads every provider once and passes the values to newInstance, which
 * calls the manager's constructor.
 */
package com.ui.access.service;

import android.content.Context;

import com.ui.access.cmpts.rtc.RemoteCallManager;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.rtc.RemoteCallStateImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TalkDoorbellManager_Factory implements Factory<TalkDoorbellManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteCallManager> remoteCallManagerProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<RemoteCallStateImpl> remoteCallStateImplProvider;

  private TalkDoorbellManager_Factory(Provider<Context> contextProvider,
      Provider<RemoteCallManager> remoteCallManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<RemoteCallStateImpl> remoteCallStateImplProvider) {
    this.contextProvider = contextProvider;
    this.remoteCallManagerProvider = remoteCallManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.remoteCallStateImplProvider = remoteCallStateImplProvider;
  }

  @Override
  public TalkDoorbellManager get() {
    // Java evaluates the arguments left to right, starting with the context, so if one provider
    // throws, the providers after it are not queried.
    return newInstance(contextProvider.get(), remoteCallManagerProvider.get(), appPreferenceProvider.get(), remoteCallStateImplProvider.get());
  }

  public static TalkDoorbellManager_Factory create(Provider<Context> contextProvider,
      Provider<RemoteCallManager> remoteCallManagerProvider,
      Provider<AppPreference> appPreferenceProvider,
      Provider<RemoteCallStateImpl> remoteCallStateImplProvider) {
    return new TalkDoorbellManager_Factory(contextProvider, remoteCallManagerProvider, appPreferenceProvider, remoteCallStateImplProvider);
  }

  /**
   * It is static, so code that already holds the four values can build a manager without
   * providers. No argument is checked for null here.
   */
  public static TalkDoorbellManager newInstance(Context context,
      RemoteCallManager remoteCallManager, AppPreference appPreference,
      RemoteCallStateImpl remoteCallStateImpl) {
    return new TalkDoorbellManager(context, remoteCallManager, appPreference, remoteCallStateImpl);
  }
}
