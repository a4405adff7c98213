/*
 * Lets Mavericks build a SelectFloorViewModel through AssistedViewModelFactory. The untyped create
 * casts the state and calls the typed create, which delegates to SelectFloorViewModel_Factory.get.
 * createFactoryProvider wraps one adapter instance in an InstanceFactory, so every lookup returns
 * the same adapter.
 */
package com.ui.location.ui.select;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SelectFloorViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SelectFloorViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Throws ClassCastException if the state is not a SelectFloorViewState.
    return create((SelectFloorViewState) state);
  }

  SelectFloorViewModel_Factory_Impl(SelectFloorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public SelectFloorViewModel create(SelectFloorViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      SelectFloorViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectFloorViewModel_Factory_Impl(delegateFactory));
  }
}
