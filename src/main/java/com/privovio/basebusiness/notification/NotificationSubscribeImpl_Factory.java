/*
 * Supplies NotificationSubscribeImpl objects through field injection rather than constructor
 * arguments. get builds the object with its no-argument constructor, then sets context and
 * uniFiCore through NotificationSubscribeImpl_MembersInjector.
 */
package com.privovio.basebusiness.notification;

import android.content.Context;

import com.ui.unifi.core.base.UniFiCore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationSubscribeImpl_Factory implements Factory<NotificationSubscribeImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UniFiCore> uniFiCoreProvider;

  private NotificationSubscribeImpl_Factory(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider) {
    this.contextProvider = contextProvider;
    this.uniFiCoreProvider = uniFiCoreProvider;
  }

  @Override
  public NotificationSubscribeImpl get() {
    // The object exists before its fields are set, so its constructor cannot use context or
    // uniFiCore; both are still null at that point.
    NotificationSubscribeImpl instance = newInstance();
    NotificationSubscribeImpl_MembersInjector.injectContext(instance, contextProvider.get());
    NotificationSubscribeImpl_MembersInjector.injectUniFiCore(instance, uniFiCoreProvider.get());
    return instance;
  }

  public static NotificationSubscribeImpl_Factory create(Provider<Context> contextProvider,
      Provider<UniFiCore> uniFiCoreProvider) {
    return new NotificationSubscribeImpl_Factory(contextProvider, uniFiCoreProvider);
  }

  public static NotificationSubscribeImpl newInstance() {
    return new NotificationSubscribeImpl();
  }
}
