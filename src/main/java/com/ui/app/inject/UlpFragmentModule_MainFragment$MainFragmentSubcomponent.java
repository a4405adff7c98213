/*
 * Declares the Dagger Android injector for MainFragment, with a Factory that produces one injector
 * per fragment instance it receives.
 */
package com.ui.app.inject;

import com.ui.app.ui.main.MainFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_MainFragment$MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    interface Factory extends AndroidInjector.Factory<MainFragment> {

    }
}
