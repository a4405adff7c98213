/*
 * Adapts VisitorAddViewModel_Factory to the AssistedViewModelFactory interface, turning a generic
 * state into a VisitorAddViewModel by delegating to the wrapped factory.
 */
package com.privovio.user.ui.visitor.add;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorAddViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final VisitorAddViewModel_Factory delegateFactory;

  VisitorAddViewModel_Factory_Impl(VisitorAddViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState s) {
    // This unchecked cast throws ClassCastException if the state is not a VisitorAddViewState.
    return create((VisitorAddViewState) s);
  }

  public VisitorAddViewModel create(VisitorAddViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<Object> createFactoryProvider(
      VisitorAddViewModel_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get, so all callers share it.
    return InstanceFactory.create(new VisitorAddViewModel_Factory_Impl(delegateFactory));
  }
}
