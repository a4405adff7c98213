package com.ui.access.inject;

import com.ui.access.service.RemoteCallNotifyService;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into RemoteCallNotifyService (AccessInjector.inject(service)).
 */
public interface AccessServiceModule_RemoteCallNotifyService$RemoteCallNotifyServiceSubcomponent extends AndroidInjector<RemoteCallNotifyService> {
  interface Factory extends AndroidInjector.Factory<RemoteCallNotifyService> {
  }
}
