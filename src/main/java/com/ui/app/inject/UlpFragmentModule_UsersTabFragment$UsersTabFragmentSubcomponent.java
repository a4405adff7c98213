/*
 * Declares the Dagger Android injector for UsersTabFragment, with a Factory that creates one
 * injector per fragment instance passed in.
 */
package com.ui.app.inject;

import com.ui.app.ui.main.users.UsersTabFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_UsersTabFragment$UsersTabFragmentSubcomponent extends AndroidInjector<UsersTabFragment> {
    interface Factory extends AndroidInjector.Factory<UsersTabFragment> {

    }
}
