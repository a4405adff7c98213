package com.ui.policy.inject;

import com.ui.policy.ui.policy.details.PolicyDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PolicyDetailsActivity; its nested Factory builds one per activity instance.
 */
public interface PolicyActivityModule_PolicyDetailsActivity$PolicyDetailsActivitySubcomponent extends AndroidInjector<PolicyDetailsActivity> {

    interface Factory extends AndroidInjector.Factory<PolicyDetailsActivity> {

    }
}
