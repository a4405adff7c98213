/*
 * Adapts SettingAdvanceViewModel_Factory to the AssistedViewModelFactory interface, so generic
 * Mavericks code can build this view model from a plain MvRxState. The typed create forwards to
 * the delegate's get. createFactoryProvider wraps a new adapter in a provider that returns that
 * same instance each time.
 */
package com.ui.app.ui.setting.advanced;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.ui.app.ui.setting.SettingViewState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SettingAdvanceViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SettingAdvanceViewModel_Factory delegateFactory;

  SettingAdvanceViewModel_Factory_Impl(SettingAdvanceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public SettingAdvanceViewModel create(SettingViewState viewState) {
    return delegateFactory.get(viewState);
  }

  public static Provider<Object> createFactoryProvider(
      SettingAdvanceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SettingAdvanceViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * The cast throws ClassCastException if the given state is not a SettingViewState.
   */
  @Override
  public MavericksViewModel create(MvRxState viewState) {
    return create((SettingViewState) viewState);
  }
}
