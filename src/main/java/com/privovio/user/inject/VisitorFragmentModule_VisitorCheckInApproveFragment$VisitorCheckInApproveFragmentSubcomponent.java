/*
 * Dagger Android subcomponent for VisitorCheckInApproveFragment; the nested Factory creates the
 * AndroidInjector that fills that fragment's injected members.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.approval.VisitorCheckInApproveFragment;

import dagger.android.AndroidInjector;

public interface VisitorFragmentModule_VisitorCheckInApproveFragment$VisitorCheckInApproveFragmentSubcomponent extends AndroidInjector<VisitorCheckInApproveFragment> {
    interface Factory extends AndroidInjector.Factory<VisitorCheckInApproveFragment> {
    }
}
