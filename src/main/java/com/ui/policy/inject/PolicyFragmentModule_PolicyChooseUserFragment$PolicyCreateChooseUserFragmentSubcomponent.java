package com.ui.policy.inject;

import com.ui.policy.ui.policy.choose.PolicyCreateChooseUserFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PolicyCreateChooseUserFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_PolicyChooseUserFragment$PolicyCreateChooseUserFragmentSubcomponent extends AndroidInjector<PolicyCreateChooseUserFragment> {

    interface Factory extends AndroidInjector.Factory<PolicyCreateChooseUserFragment> {

    }
}
