/*
 * Gives an existing LocationConfigFragment its RetrofitTerminalsCase by assigning the
 * retrofitTerminalsCase field. injectMembers obtains the value from a Dagger provider and hands it
 * to the static injector. A caller holding its own RetrofitTerminalsCase can call that injector
 * directly instead.
 */
package com.ui.access.ui.device.details.retrofit.fragment;

import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationConfigFragment_MembersInjector implements MembersInjector<LocationConfigFragment> {
  private final Provider<RetrofitTerminalsCase> retrofitTerminalsCaseProvider;

  public LocationConfigFragment_MembersInjector(
      Provider<RetrofitTerminalsCase> retrofitTerminalsCaseProvider) {
    this.retrofitTerminalsCaseProvider = retrofitTerminalsCaseProvider;
  }

  @Override
  public void injectMembers(LocationConfigFragment instance) {
    // A lookup happens on every call, so repeated injection replaces the field with whatever the
    // provider returns then.
    injectRetrofitTerminalsCase(instance, retrofitTerminalsCaseProvider.get());
  }

  public static void injectRetrofitTerminalsCase(LocationConfigFragment instance,
      RetrofitTerminalsCase retrofitTerminalsCase) {
    // The field is set directly, which means it can't be private; nothing here rejects null.
    instance.retrofitTerminalsCase = retrofitTerminalsCase;
  }
}
