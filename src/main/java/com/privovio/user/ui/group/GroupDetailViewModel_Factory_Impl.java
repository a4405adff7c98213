/*
 * Lets GroupDetailViewModel_Factory be used where an untyped AssistedViewModelFactory is expected,
 * turning a generic MvRxState into a GroupDetailViewModel.
 */
package com.privovio.user.ui.group;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class GroupDetailViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final GroupDetailViewModel_Factory delegateFactory;

  GroupDetailViewModel_Factory_Impl(GroupDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState initState) {
    // The state must be a GroupDetailViewState; anything else throws ClassCastException before the
    // delegate is reached.
    return create((GroupDetailViewState) initState);
  }

  public GroupDetailViewModel create(GroupDetailViewState initState) {
    return delegateFactory.get(initState);
  }

  public static Provider<Object> createFactoryProvider(
      GroupDetailViewModel_Factory delegateFactory) {
    // Each call makes a new adapter, and the provider hands out that one object every time.
    return InstanceFactory.create(new GroupDetailViewModel_Factory_Impl(delegateFactory));
  }
}
