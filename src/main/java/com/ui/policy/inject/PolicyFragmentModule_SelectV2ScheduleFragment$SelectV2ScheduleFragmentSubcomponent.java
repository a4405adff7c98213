package com.ui.policy.inject;

import com.ui.policy.ui.schedule.selectv2.SelectV2ScheduleFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for SelectV2ScheduleFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_SelectV2ScheduleFragment$SelectV2ScheduleFragmentSubcomponent extends AndroidInjector<SelectV2ScheduleFragment> {

    interface Factory extends AndroidInjector.Factory<SelectV2ScheduleFragment> {

    }
}
