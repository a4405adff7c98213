/*
 * Adapts the tab factory to the generic AssistedViewModelFactory interface used for Mavericks view
 * models.
 */
package com.ui.access.ui.base.select;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SelectDeviceTabViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SelectDeviceTabViewModel_Factory delegateFactory;

  SelectDeviceTabViewModel_Factory_Impl(SelectDeviceTabViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The state must be a SelectDeviceTabViewState; any other MvRxState fails the cast with a
    // ClassCastException.
    return create((SelectDeviceTabViewState) state);
  }

  public SelectDeviceTabViewModel create(SelectDeviceTabViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      SelectDeviceTabViewModel_Factory delegateFactory) {
    // One adapter is built here and wrapped, so the returned provider hands out that same instance
    // each time.
    return InstanceFactory.create(new SelectDeviceTabViewModel_Factory_Impl(delegateFactory));
  }
}
