/*
 * Declares the Dagger Android subcomponent that injects a VisitorNfcCardDetailsActivity, and the
 * nested Factory that creates that injector for a given activity.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsActivity;

import dagger.android.AndroidInjector;

public interface VisitorActivityModule_VisitorNfcCardDetailsActivity$VisitorNfcCardDetailsActivitySubcomponent extends AndroidInjector<VisitorNfcCardDetailsActivity> {
    public interface Factory extends AndroidInjector.Factory<VisitorNfcCardDetailsActivity> {
    }
}
