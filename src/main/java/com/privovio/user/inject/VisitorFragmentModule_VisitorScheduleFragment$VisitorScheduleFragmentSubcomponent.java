/*
 * Declares the Dagger Android subcomponent that injects a VisitorScheduleFragment, with a Factory
 * that creates one per fragment instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.schedule.VisitorScheduleFragment;

import dagger.android.AndroidInjector;

public interface VisitorFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent extends AndroidInjector<VisitorScheduleFragment> {
    interface Factory extends AndroidInjector.Factory<VisitorScheduleFragment> {
    }
}
