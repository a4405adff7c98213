package com.ui.policy.inject;

import com.ui.policy.ui.schedule.leave.LeaveUnlockActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for LeaveUnlockActivity; its nested Factory builds one per activity instance.
 */
public interface PolicyActivityModule_LeaveUnlockActivity$LeaveUnlockActivitySubcomponent extends AndroidInjector<LeaveUnlockActivity> {

    interface Factory extends AndroidInjector.Factory<LeaveUnlockActivity> {

    }
}
