package com.ui.policy.inject;

import com.ui.policy.ui.main.PolicyMainFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PolicyMainFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_PolicyMainFragment$PolicyMainFragmentSubcomponent extends AndroidInjector<PolicyMainFragment> {

    interface Factory extends AndroidInjector.Factory<PolicyMainFragment> {

    }
}
