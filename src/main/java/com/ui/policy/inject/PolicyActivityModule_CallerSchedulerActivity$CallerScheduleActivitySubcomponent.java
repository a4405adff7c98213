package com.ui.policy.inject;

import com.ui.policy.ui.schedule.caller.CallerScheduleActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for CallerScheduleActivity; its nested Factory builds one per activity instance.
 */
public interface PolicyActivityModule_CallerSchedulerActivity$CallerScheduleActivitySubcomponent extends AndroidInjector<CallerScheduleActivity> {

    interface Factory extends AndroidInjector.Factory<CallerScheduleActivity> {

    }
}
