package com.ui.policy.inject;

import com.ui.policy.ui.holidaygroup.edit.EditHolidayGroupDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for EditHolidayGroupDialogFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_AddHolidayGroupDialogFragment$EditHolidayGroupDialogFragmentSubcomponent extends AndroidInjector<EditHolidayGroupDialogFragment> {

    interface Factory extends AndroidInjector.Factory<EditHolidayGroupDialogFragment> {

    }
}
