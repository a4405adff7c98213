package com.ui.policy.inject;

import com.ui.policy.ui.policy.locations.PolicyCreateLocationsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PolicyCreateLocationsFragment; its nested Factory builds one per fragment instance.
 */
public interface PolicyFragmentModule_PolicyCreateLocationsFragment$PolicyCreateLocationsFragmentSubcomponent extends AndroidInjector<PolicyCreateLocationsFragment> {

    interface Factory extends AndroidInjector.Factory<PolicyCreateLocationsFragment> {

    }
}
