/*
 * Declares the Dagger Android subcomponent that injects a VisitorPinEditActivity, and the nested
 * Factory that creates that injector for each activity.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.edit.VisitorPinEditActivity;

import dagger.android.AndroidInjector;

public interface VisitorActivityModule_VisitorPinEditActivity$VisitorPinEditActivitySubcomponent extends AndroidInjector<VisitorPinEditActivity> {
    public interface Factory extends AndroidInjector.Factory<VisitorPinEditActivity> {
    }
}
