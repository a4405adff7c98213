/*
 * Declares a Dagger Android subcomponent that injects a SelectScheduleFragment, with a nested
 * Factory through which the framework creates it.
 */
package com.ui.policy.inject;

import com.ui.policy.ui.schedule.select.SelectScheduleFragment;

import dagger.android.AndroidInjector;

public interface PolicyFragmentModule_SelectScheduleActivity$SelectScheduleFragmentSubcomponent extends AndroidInjector<SelectScheduleFragment> {

    interface Factory extends AndroidInjector.Factory<SelectScheduleFragment> {

    }
}
