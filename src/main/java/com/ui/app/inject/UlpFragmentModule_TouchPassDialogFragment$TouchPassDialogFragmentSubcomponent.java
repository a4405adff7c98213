/*
 * Dagger Android injector type for TouchPassDialogFragment; its nested Factory takes the dialog
 * fragment instance and returns an injector for its members.
 */
package com.ui.app.inject;

import com.ui.app.ui.main.discover.TouchPassDialogFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_TouchPassDialogFragment$TouchPassDialogFragmentSubcomponent extends AndroidInjector<TouchPassDialogFragment> {
    interface Factory extends AndroidInjector.Factory<TouchPassDialogFragment> {

    }
}
