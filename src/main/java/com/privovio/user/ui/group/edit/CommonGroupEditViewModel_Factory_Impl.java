/*
 * Adapts CommonGroupEditViewModel_Factory to AssistedViewModelFactory, so code that works with
 * plain MvRxState values can create this view model.
 */
package com.privovio.user.ui.group.edit;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.ui.edit.CommonEditViewState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CommonGroupEditViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final CommonGroupEditViewModel_Factory delegateFactory;

  CommonGroupEditViewModel_Factory_Impl(CommonGroupEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MavericksViewModel create(MvRxState initialState) {
    // Only a CommonEditViewState passes the cast. Because this is the shared state type, a state
    // built for another screen that uses the same type is accepted here too.
    return create((CommonEditViewState) initialState);
  }

  public CommonGroupEditViewModel create(CommonEditViewState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<Object> createFactoryProvider(
      CommonGroupEditViewModel_Factory delegateFactory) {
    // The provider wraps one fixed adapter instance.
    return InstanceFactory.create(new CommonGroupEditViewModel_Factory_Impl(delegateFactory));
  }
}
