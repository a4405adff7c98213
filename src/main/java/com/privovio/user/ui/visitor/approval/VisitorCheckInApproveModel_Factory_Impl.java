/*
 * Adapts VisitorCheckInApproveModel_Factory to the AssistedViewModelFactory interface, so a caller
 * holding only an MvRxState can obtain a VisitorCheckInApproveModel; every create call ends in the
 * delegate's get.
 */
package com.privovio.user.ui.visitor.approval;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MvRxState;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VisitorCheckInApproveModel_Factory_Impl implements AssistedViewModelFactory {
    private final VisitorCheckInApproveModel_Factory delegateFactory;

    @Override
    public MavericksViewModel create(MvRxState state) {
        // The cast throws ClassCastException when given any state other than
        // VisitorCheckInApproveState.
        return create((VisitorCheckInApproveState) state);
    }

    VisitorCheckInApproveModel_Factory_Impl(VisitorCheckInApproveModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    public VisitorCheckInApproveModel create(VisitorCheckInApproveState state) {
        return delegateFactory.get(state);
    }

    public static Provider<Object> createFactoryProvider(
            VisitorCheckInApproveModel_Factory delegateFactory) {
        // Wraps one shared instance, so the returned provider hands back that same factory each
        // time.
        return InstanceFactory.create(new VisitorCheckInApproveModel_Factory_Impl(delegateFactory));
    }
}
