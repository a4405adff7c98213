package com.ui.policy.inject;

import com.ui.policy.ui.schedule.create.ScheduleCreateActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ScheduleCreateActivity; its nested Factory builds one per activity instance.
 */
public interface PolicyActivityModule_ScheduleCreateActivity$ScheduleCreateActivitySubcomponent extends AndroidInjector<ScheduleCreateActivity> {

    interface Factory extends AndroidInjector.Factory<ScheduleCreateActivity> {

    }
}
