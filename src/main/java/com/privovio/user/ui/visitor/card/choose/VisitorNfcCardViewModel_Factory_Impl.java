/*
 * Lets VisitorNfcCardViewModel_Factory serve as an AssistedViewModelFactory: the generic create
 * casts the state and passes it to the wrapped factory's get.
 */
package com.privovio.user.ui.visitor.card.choose;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorNfcCardViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final VisitorNfcCardViewModel_Factory delegateFactory;

  VisitorNfcCardViewModel_Factory_Impl(VisitorNfcCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState s) {
    // A state of any other type fails here with a ClassCastException.
    return create((VisitorNfcCardViewState) s);
  }

  public VisitorNfcCardViewModel create(VisitorNfcCardViewState initialState) {
    return delegateFactory.get(initialState);
  }

  // The adapter is built once and wrapped, so each get on the returned provider yields the same
  // object.
  public static Provider<Object> createFactoryProvider(
      VisitorNfcCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VisitorNfcCardViewModel_Factory_Impl(delegateFactory));
  }
}
