package com.privovio.user.ui.visitor.edit;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;
import com.privovio.basebusiness.ui.edit.CommonEditViewState;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Bridges AssistedViewModelFactory to the typed factory for VisitorEditViewModel.
 */
public final class VisitorEditViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final VisitorEditViewModel_Factory delegateFactory;

  VisitorEditViewModel_Factory_Impl(VisitorEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Only CommonEditViewState is accepted; any other state throws ClassCastException here.
   */
  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((CommonEditViewState) state);
  }

  public VisitorEditViewModel create(CommonEditViewState state) {
    return delegateFactory.get(state);
  }

  public static Provider<Object> createFactoryProvider(VisitorEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VisitorEditViewModel_Factory_Impl(delegateFactory));
  }
}
