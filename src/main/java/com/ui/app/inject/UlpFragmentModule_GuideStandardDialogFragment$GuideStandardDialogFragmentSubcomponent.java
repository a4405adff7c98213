/*
 * Declares the Dagger Android injector for GuideStandardDialogFragment; the nested Factory takes
 * the dialog fragment instance and returns an injector for its fields.
 */
package com.ui.app.inject;

import com.ui.app.ui.main.identity.guide.GuideStandardDialogFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_GuideStandardDialogFragment$GuideStandardDialogFragmentSubcomponent extends AndroidInjector<GuideStandardDialogFragment> {
    interface Factory extends AndroidInjector.Factory<GuideStandardDialogFragment> {

    }
}
