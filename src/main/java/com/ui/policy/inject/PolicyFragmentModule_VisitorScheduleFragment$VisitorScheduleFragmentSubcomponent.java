package com.ui.policy.inject;

import com.ui.policy.ui.schedule.visitor.VisitorScheduleFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for VisitorScheduleFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent extends AndroidInjector<VisitorScheduleFragment> {

    interface Factory extends AndroidInjector.Factory<VisitorScheduleFragment> {

    }
}
