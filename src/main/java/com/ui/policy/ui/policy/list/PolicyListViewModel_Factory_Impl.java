/*
 * Adapts PolicyListViewModel_Factory to the AssistedViewModelFactory interface, so code holding
 * only an MvRxState can obtain a PolicyListViewModel. createFactoryProvider wraps one adapter in
 * an InstanceFactory, which hands back that same adapter on every get.
 */
package com.ui.policy.ui.policy.list;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PolicyListViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final PolicyListViewModel_Factory delegateFactory;

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException when the state passed in is not a PolicyListViewState.
    return create((PolicyListViewState) state);
  }

  PolicyListViewModel_Factory_Impl(PolicyListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public PolicyListViewModel create(PolicyListViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      PolicyListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PolicyListViewModel_Factory_Impl(delegateFactory));
  }
}
