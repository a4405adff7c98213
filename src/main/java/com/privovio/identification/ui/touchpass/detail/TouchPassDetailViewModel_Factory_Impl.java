/*
 * Adapts the assisted view model factory to the AssistedViewModelFactory interface. create
 * receives a generic MvRxState, casts it to TouchPassDetailState and forwards it to the delegate,
 * which builds a new view model.
 */
package com.privovio.identification.ui.touchpass.detail;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class TouchPassDetailViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final TouchPassDetailViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // A state of any other type throws ClassCastException here.
    return create((TouchPassDetailState) state);
  }

  TouchPassDetailViewModel_Factory_Impl(TouchPassDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public TouchPassDetailViewModel create(TouchPassDetailState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      TouchPassDetailViewModel_Factory delegateFactory) {
    // The returned provider gives back this one Impl instance on every get.
    return InstanceFactory.create(new TouchPassDetailViewModel_Factory_Impl(delegateFactory));
  }
}
