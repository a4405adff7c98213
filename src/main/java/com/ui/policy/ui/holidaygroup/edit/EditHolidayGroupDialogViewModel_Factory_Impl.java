/*
 * Adapts the dialog's view model factory to AssistedViewModelFactory, so code that only holds an
 * MvRxState can still create this view model. The generic create casts the state and forwards it
 * to the typed create, which passes it to the wrapped factory.
 */
package com.ui.policy.ui.holidaygroup.edit;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EditHolidayGroupDialogViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final EditHolidayGroupDialogViewModel_Factory delegateFactory;

  EditHolidayGroupDialogViewModel_Factory_Impl(EditHolidayGroupDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // Throws ClassCastException for any state that is not an EditHolidayGroupDialogViewState.
    return create((EditHolidayGroupDialogViewState) state);
  }

  public EditHolidayGroupDialogViewModel create(EditHolidayGroupDialogViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(
      EditHolidayGroupDialogViewModel_Factory delegateFactory) {
    // Wraps one adapter in a provider, so every get on that provider returns the same adapter.
    return InstanceFactory.create(new EditHolidayGroupDialogViewModel_Factory_Impl(delegateFactory));
  }
}
