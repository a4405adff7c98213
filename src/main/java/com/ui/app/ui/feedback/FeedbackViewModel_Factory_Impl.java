/*
 * Adapts FeedbackViewModel_Factory to AssistedViewModelFactory, so a caller holding only an
 * MvRxState can get a FeedbackViewModel. Every creation is handed to the wrapped factory.
 */
package com.ui.app.ui.feedback;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final FeedbackViewModel_Factory delegateFactory;

  FeedbackViewModel_Factory_Impl(FeedbackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public FeedbackViewModel create(FeedbackViewState state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, so the returned provider gives back that same
   * adapter on every get().
   */
  public static Provider<Object> create(FeedbackViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedbackViewModel_Factory_Impl(delegateFactory));
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if the state is not a FeedbackViewState.
    return create((FeedbackViewState) state);
  }
}
