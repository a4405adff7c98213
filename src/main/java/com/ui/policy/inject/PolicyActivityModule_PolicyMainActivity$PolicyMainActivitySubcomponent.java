package com.ui.policy.inject;

import com.ui.policy.ui.main.PolicyMainActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for PolicyMainActivity; its nested Factory builds one per activity instance.
 */
public interface PolicyActivityModule_PolicyMainActivity$PolicyMainActivitySubcomponent extends AndroidInjector<PolicyMainActivity> {

    interface Factory extends AndroidInjector.Factory<PolicyMainActivity> {

    }
}
