package com.ui.policy.ui.policy.create;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts the general AssistedViewModelFactory call to this one view model type.
 */
public final class PolicyCreateV2ViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final PolicyCreateV2ViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // This cast is unchecked, so any state that is not a PolicyCreateV2State throws
    // ClassCastException.
    return create((PolicyCreateV2State) state);
  }

  PolicyCreateV2ViewModel_Factory_Impl(PolicyCreateV2ViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public PolicyCreateV2ViewModel create(PolicyCreateV2State state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      PolicyCreateV2ViewModel_Factory delegateFactory) {
    // Wraps one instance, so every lookup through this provider returns the same factory object.
    return InstanceFactory.create(new PolicyCreateV2ViewModel_Factory_Impl(delegateFactory));
  }
}
