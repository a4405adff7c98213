package com.ui.policy.inject;

import com.ui.policy.ui.schedule.selectv2.SelectV2ScheduleActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for SelectV2ScheduleActivity; its nested Factory builds one per activity instance.
 */
public interface PolicyActivityModule_SelectV2ScheduleActivity$SelectV2ScheduleActivitySubcomponent extends AndroidInjector<SelectV2ScheduleActivity> {

    interface Factory extends AndroidInjector.Factory<SelectV2ScheduleActivity> {

    }
}
