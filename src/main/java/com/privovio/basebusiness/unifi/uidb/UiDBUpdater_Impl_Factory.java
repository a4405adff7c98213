/*
 * Builds UiDBUpdater.Impl objects from an Android Context supplied by a provider. The provider is
 * queried on each get rather than in create, so every updater receives whatever Context the
 * provider yields at that moment.
 */
package com.privovio.basebusiness.unifi.uidb;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UiDBUpdater_Impl_Factory implements Factory<UiDBUpdater.Impl> {
  private final Provider<Context> contextProvider;

  private UiDBUpdater_Impl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UiDBUpdater.Impl get() {
    return newInstance(contextProvider.get());
  }

  public static UiDBUpdater_Impl_Factory create(Provider<Context> contextProvider) {
    return new UiDBUpdater_Impl_Factory(contextProvider);
  }

  public static UiDBUpdater.Impl newInstance(Context context) {
    return new UiDBUpdater.Impl(context);
  }
}
