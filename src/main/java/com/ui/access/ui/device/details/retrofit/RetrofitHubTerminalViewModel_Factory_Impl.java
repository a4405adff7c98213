/*
 * Adapts RetrofitHubTerminalViewModel_Factory to the generic AssistedViewModelFactory interface,
 * so Mavericks code that holds only an MvRxState can obtain this view model. The generic create
 * narrows the state and forwards to the typed create, which delegates to the factory's get.
 */
package com.ui.access.ui.device.details.retrofit;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RetrofitHubTerminalViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final RetrofitHubTerminalViewModel_Factory delegateFactory;

  RetrofitHubTerminalViewModel_Factory_Impl(RetrofitHubTerminalViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public RetrofitHubTerminalViewModel create(RetrofitHubTerminalViewState state) {
    return delegateFactory.get(state);
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException for any state other than RetrofitHubTerminalViewState, so
    // only that state type may be routed to this factory.
    return create((RetrofitHubTerminalViewState) state);
  }

  public static Provider<Object> createFactoryProvider(
      RetrofitHubTerminalViewModel_Factory delegateFactory) {
    // InstanceFactory wraps one adapter, and every get on the returned provider yields that same
    // adapter.
    return InstanceFactory.create(new RetrofitHubTerminalViewModel_Factory_Impl(delegateFactory));
  }
}
