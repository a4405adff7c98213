/*
 * Declares the Dagger Android subcomponent that injects a VisitorScheduleActivity, with a Factory
 * that creates one per activity instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.schedule.VisitorScheduleActivity;

import dagger.android.AndroidInjector;

public interface VisitorActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent extends AndroidInjector<VisitorScheduleActivity> {
    interface Factory extends AndroidInjector.Factory<VisitorScheduleActivity> {
    }
}
