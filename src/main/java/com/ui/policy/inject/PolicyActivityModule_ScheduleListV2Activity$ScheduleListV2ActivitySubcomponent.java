/*
 * Declares a Dagger Android subcomponent that injects a ScheduleListV2Activity, with a nested
 * Factory through which the framework creates it.
 */
package com.ui.policy.inject;

import com.ui.policy.ui.schedule.listv2.ScheduleListV2Activity;

import dagger.android.AndroidInjector;

public interface PolicyActivityModule_ScheduleListV2Activity$ScheduleListV2ActivitySubcomponent extends AndroidInjector<ScheduleListV2Activity> {

    interface Factory extends AndroidInjector.Factory<ScheduleListV2Activity> {

    }
}
