/*
 * Adapts CommonUserEditViewModel_Factory to the AssistedViewModelFactory interface, so Mavericks
 * code holding only a generic state can still obtain this view model.
 */
package com.privovio.user.ui.detail.edit;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.ui.edit.CommonEditViewState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CommonUserEditViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final CommonUserEditViewModel_Factory delegateFactory;

  CommonUserEditViewModel_Factory_Impl(CommonUserEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public CommonUserEditViewModel create(CommonEditViewState state) {
    return delegateFactory.get(state);
  }

  @Override
  public MavericksViewModel create(MvRxState state) {
    // The cast throws ClassCastException if the state is not a CommonEditViewState.
    return create((CommonEditViewState) state);
  }

  public static Provider<Object> createFactoryProvider(
      CommonUserEditViewModel_Factory delegateFactory) {
    // Wraps one adapter instance, so the provider returns that same object each time.
    return InstanceFactory.create(new CommonUserEditViewModel_Factory_Impl(delegateFactory));
  }
}
