/*
 * Declares the Dagger Android subcomponent that injects a SearchUserFragment, with a Factory that
 * creates one per fragment instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.search.SearchUserFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_SearchUserFragment$SearchUserFragmentSubcomponent extends AndroidInjector<SearchUserFragment> {
    interface Factory extends AndroidInjector.Factory<SearchUserFragment> {
    }
}
