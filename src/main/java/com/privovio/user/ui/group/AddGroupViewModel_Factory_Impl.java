/*
 * Exposes AddGroupViewModel_Factory through the generic AssistedViewModelFactory, so code holding
 * only an MvRxState can get an AddGroupViewModel.
 */
package com.privovio.user.ui.group;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AddGroupViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final AddGroupViewModel_Factory delegateFactory;

  AddGroupViewModel_Factory_Impl(AddGroupViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Casts to AddGroupState, so a state of any other type fails with ClassCastException.
    return create((AddGroupState) state);
  }

  public AddGroupViewModel create(AddGroupState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      AddGroupViewModel_Factory delegateFactory) {
    // The returned provider always yields this one adapter.
    return InstanceFactory.create(new AddGroupViewModel_Factory_Impl(delegateFactory));
  }
}
