/*
 * Dagger Android subcomponent that injects a VisitorCheckInApproveActivity; its nested Factory
 * builds the AndroidInjector for each activity instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.approval.VisitorCheckInApproveActivity;

import dagger.android.AndroidInjector;

public interface VisitorActivityModule_VisitorCheckInApproveActivity$VisitorCheckInApproveActivitySubcomponent extends AndroidInjector<VisitorCheckInApproveActivity> {
    interface Factory extends AndroidInjector.Factory<VisitorCheckInApproveActivity> {
    }
}
