/*
 * Supplies ConsoleSettingsPreference objects, each built from the Gson its provider returns when
 * get is called.
 */
package com.privovio.basebusiness.preference;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConsoleSettingsPreference_Factory implements Factory<ConsoleSettingsPreference> {
  private final Provider<Gson> gsonProvider;

  private ConsoleSettingsPreference_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConsoleSettingsPreference get() {
    // Unlike AppPreference, no Context is passed; the Gson is the only constructor argument.
    return newInstance(gsonProvider.get());
  }

  public static ConsoleSettingsPreference_Factory create(Provider<Gson> gsonProvider) {
    return new ConsoleSettingsPreference_Factory(gsonProvider);
  }

  public static ConsoleSettingsPreference newInstance(Gson gson) {
    return new ConsoleSettingsPreference(gson);
  }
}
