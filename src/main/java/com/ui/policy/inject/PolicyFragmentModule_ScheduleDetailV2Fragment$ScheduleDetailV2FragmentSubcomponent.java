package com.ui.policy.inject;

import com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2Fragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ScheduleDetailV2Fragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_ScheduleDetailV2Fragment$ScheduleDetailV2FragmentSubcomponent extends AndroidInjector<ScheduleDetailV2Fragment> {

    interface Factory extends AndroidInjector.Factory<ScheduleDetailV2Fragment> {

    }
}
