package com.ui.policy.inject;

import com.ui.policy.ui.policy.locations.PolicyDetailsLocationsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PolicyDetailsLocationsFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_PolicyDetailsLocationsFragment$PolicyDetailsLocationsFragmentSubcomponent extends AndroidInjector<PolicyDetailsLocationsFragment> {

    interface Factory extends AndroidInjector.Factory<PolicyDetailsLocationsFragment> {

    }
}
