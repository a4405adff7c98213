package com.ui.policy.inject;

import com.ui.policy.ui.schedule.create.ScheduleCreateFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for ScheduleCreateFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_ScheduleCreateFragment$ScheduleCreateFragmentSubcomponent extends AndroidInjector<ScheduleCreateFragment> {

    interface Factory extends AndroidInjector.Factory<ScheduleCreateFragment> {

    }
}
