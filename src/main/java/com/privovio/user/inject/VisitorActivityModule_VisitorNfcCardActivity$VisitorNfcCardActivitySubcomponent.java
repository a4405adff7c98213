/*
 * Declares the Dagger Android subcomponent that injects a VisitorNfcCardActivity, and the nested
 * Factory that creates that injector for a given activity.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardActivity;

import dagger.android.AndroidInjector;

public interface VisitorActivityModule_VisitorNfcCardActivity$VisitorNfcCardActivitySubcomponent extends AndroidInjector<VisitorNfcCardActivity> {
    public interface Factory extends AndroidInjector.Factory<VisitorNfcCardActivity> {
    }
}
