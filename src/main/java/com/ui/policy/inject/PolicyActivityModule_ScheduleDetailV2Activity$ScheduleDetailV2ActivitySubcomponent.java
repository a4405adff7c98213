package com.ui.policy.inject;

import com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2Activity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ScheduleDetailV2Activity; its nested Factory builds one per activity instance.
 */
public interface PolicyActivityModule_ScheduleDetailV2Activity$ScheduleDetailV2ActivitySubcomponent extends AndroidInjector<ScheduleDetailV2Activity> {

    interface Factory extends AndroidInjector.Factory<ScheduleDetailV2Activity> {

    }
}
