package com.ui.policy.inject;

import com.ui.policy.ui.schedule.listv2.ScheduleListV2Fragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ScheduleListV2Fragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_ScheduleListV2Fragment$ScheduleListV2FragmentSubcomponent extends AndroidInjector<ScheduleListV2Fragment> {

    interface Factory extends AndroidInjector.Factory<ScheduleListV2Fragment> {

    }
}
