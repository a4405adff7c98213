package com.ui.policy.inject;

import com.ui.policy.ui.schedule.visitor.VisitorScheduleActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for VisitorScheduleActivity; its nested Factory builds one per activity instance.
 */
public interface PolicyActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent extends AndroidInjector<VisitorScheduleActivity> {

    interface Factory extends AndroidInjector.Factory<VisitorScheduleActivity> {

    }
}
