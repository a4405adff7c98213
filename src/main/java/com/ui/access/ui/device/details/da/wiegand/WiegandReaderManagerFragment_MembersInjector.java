/*
 * Puts a RetrofitTerminalsCase into WiegandReaderManagerFragment's field. create wraps a provider,
 * and injectMembers asks that provider for a value on each call and hands it to the static setter.
 */
package com.ui.access.ui.device.details.da.wiegand;

import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WiegandReaderManagerFragment_MembersInjector implements MembersInjector<WiegandReaderManagerFragment> {
  private final Provider<RetrofitTerminalsCase> retrofitTerminalsCaseProvider;

  private WiegandReaderManagerFragment_MembersInjector(
      Provider<RetrofitTerminalsCase> retrofitTerminalsCaseProvider) {
    this.retrofitTerminalsCaseProvider = retrofitTerminalsCaseProvider;
  }

  public static MembersInjector<WiegandReaderManagerFragment> create(
      Provider<RetrofitTerminalsCase> retrofitTerminalsCaseProvider) {
    return new WiegandReaderManagerFragment_MembersInjector(retrofitTerminalsCaseProvider);
  }

  @Override
  public void injectMembers(WiegandReaderManagerFragment instance) {
    // The provider is queried at injection time, not at construction time, so its value is taken
    // when the fragment is injected.
    injectRetrofitTerminalsCase(instance, retrofitTerminalsCaseProvider.get());
  }

  public static void injectRetrofitTerminalsCase(WiegandReaderManagerFragment instance,
      RetrofitTerminalsCase retrofitTerminalsCase) {
    // Assigns the field directly, so the fragment's field must be reachable from this package and
    // not private.
    instance.retrofitTerminalsCase = retrofitTerminalsCase;
  }
}
