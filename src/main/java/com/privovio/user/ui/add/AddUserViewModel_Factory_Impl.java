/*
 * Adapts AddUserViewModel_Factory to the AssistedViewModelFactory interface, so a caller holding
 * only a generic MvRxState can get an AddUserViewModel.
 */
package com.privovio.user.ui.add;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AddUserViewModel_Factory_Impl implements AssistedViewModelFactory {
    private final AddUserViewModel_Factory delegateFactory;

    @Override
    public MavericksViewModel create(MvRxState state) {
        // The cast means any state that is not an AddUserViewState throws a ClassCastException.
        return this.create(((AddUserViewState)(state)));
    }

    AddUserViewModel_Factory_Impl(AddUserViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

    public AddUserViewModel create(AddUserViewState viewState) {
        return delegateFactory.get(viewState);
    }

    public static Provider<Object> createFactoryProvider(AddUserViewModel_Factory delegateFactory) {
        // InstanceFactory returns this same wrapper from every get call.
        return InstanceFactory.create(new AddUserViewModel_Factory_Impl(delegateFactory)) ;
    }
}
