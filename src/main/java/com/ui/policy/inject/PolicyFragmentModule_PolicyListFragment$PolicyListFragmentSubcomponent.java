package com.ui.policy.inject;

import com.ui.policy.ui.policy.list.PolicyListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PolicyListFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_PolicyListFragment$PolicyListFragmentSubcomponent extends AndroidInjector<PolicyListFragment> {

    interface Factory extends AndroidInjector.Factory<PolicyListFragment> {

    }
}
