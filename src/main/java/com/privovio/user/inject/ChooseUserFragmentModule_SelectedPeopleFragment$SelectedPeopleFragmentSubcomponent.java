/*
 * Declares the Dagger Android subcomponent that injects a SelectedPeopleFragment, with a Factory
 * that creates one per fragment instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.selected.SelectedPeopleFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_SelectedPeopleFragment$SelectedPeopleFragmentSubcomponent extends AndroidInjector<SelectedPeopleFragment> {
    interface Factory extends AndroidInjector.Factory<SelectedPeopleFragment> {
    }
}
