/*
 * Declares the Dagger Android subcomponent that injects a VisitorLicensePlateActivity, and the
 * nested Factory that creates that injector for a given activity.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateActivity;

import dagger.android.AndroidInjector;

public interface VisitorActivityModule_VisitorLicensePlateActivity$VisitorLicensePlateActivitySubcomponent extends AndroidInjector<VisitorLicensePlateActivity> {
    public interface Factory extends AndroidInjector.Factory<VisitorLicensePlateActivity> {
    }
}
