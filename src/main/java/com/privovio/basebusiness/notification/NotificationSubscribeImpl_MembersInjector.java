/*
 * Writes the context and uniFiCore fields of a NotificationSubscribeImpl directly, with one static
 * method per field. NotificationSubscribeImpl_Factory calls both right after construction, so both
 * fields are set before get returns the object.
 */
package com.privovio.basebusiness.notification;

import android.content.Context;

import com.ui.unifi.core.base.UniFiCore;

import dagger.MembersInjector;

public final class NotificationSubscribeImpl_MembersInjector implements MembersInjector<NotificationSubscribeImpl> {
  // Members are injected only through the static inject methods.
  @Override
  public void injectMembers(NotificationSubscribeImpl instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectContext(NotificationSubscribeImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectUniFiCore(NotificationSubscribeImpl instance, UniFiCore uniFiCore) {
    instance.uniFiCore = uniFiCore;
  }
}
