/*
 * Declares the Dagger Android subcomponent that injects a VisitorScheduleWeekFragment, with a
 * Factory that creates one per fragment instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.schedule.week.VisitorScheduleWeekFragment;

import dagger.android.AndroidInjector;

public interface VisitorFragmentModule_VisitorScheduleWeekFragment$VisitorScheduleWeekFragmentSubcomponent extends AndroidInjector<VisitorScheduleWeekFragment> {
    interface Factory extends AndroidInjector.Factory<VisitorScheduleWeekFragment> {
    }
}
