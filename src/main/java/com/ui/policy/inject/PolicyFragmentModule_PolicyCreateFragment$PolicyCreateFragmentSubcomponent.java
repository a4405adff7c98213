package com.ui.policy.inject;

import com.ui.policy.ui.policy.create.PolicyCreateFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PolicyCreateFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_PolicyCreateFragment$PolicyCreateFragmentSubcomponent extends AndroidInjector<PolicyCreateFragment> {

    interface Factory extends AndroidInjector.Factory<PolicyCreateFragment> {

    }
}
