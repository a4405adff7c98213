package com.ui.policy.inject;

import com.ui.policy.ui.policy.create.PolicyCreateV2Activity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PolicyCreateV2Activity; its nested Factory builds one per activity instance.
 */
public interface PolicyActivityModule_PolicyCreateV2Activity$PolicyCreateV2ActivitySubcomponent extends AndroidInjector<PolicyCreateV2Activity> {

    interface Factory extends AndroidInjector.Factory<PolicyCreateV2Activity> {

    }
}
