/*
 * Builds LocationsResourceCase objects for Dagger: create keeps the Context provider, and every
 * get asks that provider for a Context and passes it to newInstance, which constructs a new
 * LocationsResourceCase each time; nothing is stored or reused across calls.
 */
package com.privovio.basebusiness.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationsResourceCase_Factory implements Factory<LocationsResourceCase> {
  private final Provider<Context> contextProvider;

  private LocationsResourceCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationsResourceCase get() {
    return newInstance(contextProvider.get());
  }

  public static LocationsResourceCase_Factory create(Provider<Context> contextProvider) {
    return new LocationsResourceCase_Factory(contextProvider);
  }

  public static LocationsResourceCase newInstance(Context context) {
    return new LocationsResourceCase(context);
  }
}
