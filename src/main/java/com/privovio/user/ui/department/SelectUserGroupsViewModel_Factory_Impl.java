/*
 * Adapts the typed view-model factory to the untyped AssistedViewModelFactory interface used with
 * Mavericks, and hands one shared adapter out through a Dagger provider.
 */
package com.privovio.user.ui.department;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SelectUserGroupsViewModel_Factory_Impl implements AssistedViewModelFactory {
  private final SelectUserGroupsViewModel_Factory delegateFactory;

  /**
   * Casts the generic state, so any state other than SelectUserGroupsViewState throws
   * ClassCastException before a view model is built.
   */
  @Override
  public MavericksViewModel create(MvRxState state) {
    return create((SelectUserGroupsViewState) state);
  }

  SelectUserGroupsViewModel_Factory_Impl(SelectUserGroupsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public SelectUserGroupsViewModel create(SelectUserGroupsViewState state) {
    return delegateFactory.get(state);
  }

  /**
   * Every get on the returned provider yields this same adapter instance.
   */
  public static Provider<Object> createFactoryProvider(
      SelectUserGroupsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectUserGroupsViewModel_Factory_Impl(delegateFactory));
  }
}
