/*
 * Declares the Dagger Android subcomponent that injects a SelectScheduleDialogFragment, and the
 * nested Factory that creates that injector for a given fragment.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.dialog.SelectScheduleDialogFragment;

import dagger.android.AndroidInjector;

public interface VisitorFragmentModule_ScheduleController$SelectScheduleDialogFragmentSubcomponent extends AndroidInjector<SelectScheduleDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<SelectScheduleDialogFragment> {
    }
}
