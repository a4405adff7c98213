package com.ui.policy.inject;

import com.ui.policy.ui.schedule.leave.LeaveUnlockFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for LeaveUnlockFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_LeaveUnlockFragment$LeaveUnlockFragmentSubcomponent extends AndroidInjector<LeaveUnlockFragment> {

    interface Factory extends AndroidInjector.Factory<LeaveUnlockFragment> {

    }
}
