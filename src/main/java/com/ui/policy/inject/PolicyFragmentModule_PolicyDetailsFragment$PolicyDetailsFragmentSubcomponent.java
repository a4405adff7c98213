package com.ui.policy.inject;

import com.ui.policy.ui.policy.details.PolicyDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PolicyDetailsFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_PolicyDetailsFragment$PolicyDetailsFragmentSubcomponent extends AndroidInjector<PolicyDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<PolicyDetailsFragment> {

    }
}
