/*
 * Supplies LocationPreference objects built from the Context its provider returns. Because the
 * LocationPreference constructor is package-private, this factory must stay in the same package.
 */
package com.privovio.basebusiness.preference;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationPreference_Factory implements Factory<LocationPreference> {
  private final Provider<Context> contextProvider;

  private LocationPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPreference get() {
    return newInstance(contextProvider.get());
  }

  public static LocationPreference_Factory create(Provider<Context> contextProvider) {
    return new LocationPreference_Factory(contextProvider);
  }

  public static LocationPreference newInstance(Context context) {
    // Every call makes a new LocationPreference; none is reused.
    return new LocationPreference(context);
  }
}
