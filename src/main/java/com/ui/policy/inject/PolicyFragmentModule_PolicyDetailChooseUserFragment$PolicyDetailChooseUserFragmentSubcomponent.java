package com.ui.policy.inject;

import com.ui.policy.ui.policy.choose.PolicyDetailChooseUserFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PolicyDetailChooseUserFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_PolicyDetailChooseUserFragment$PolicyDetailChooseUserFragmentSubcomponent extends AndroidInjector<PolicyDetailChooseUserFragment> {

    interface Factory extends AndroidInjector.Factory<PolicyDetailChooseUserFragment> {

    }
}
