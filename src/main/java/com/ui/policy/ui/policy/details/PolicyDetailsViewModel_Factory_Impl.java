package com.ui.policy.ui.policy.details;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts the general AssistedViewModelFactory call to this one view model type.
 */
public final class PolicyDetailsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final PolicyDetailsViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // This cast is unchecked, so any state that is not a PolicyDetailsState throws
    // ClassCastException.
    return create((PolicyDetailsState) state);
  }

  PolicyDetailsViewModel_Factory_Impl(PolicyDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public PolicyDetailsViewModel create(PolicyDetailsState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      PolicyDetailsViewModel_Factory delegateFactory) {
    // Wraps one instance, so every lookup through this provider returns the same factory object.
    return InstanceFactory.create(new PolicyDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
