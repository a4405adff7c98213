/*
 * Declares the Dagger Android subcomponent that injects a VisitorLicensePlateEditActivity, and the
 * nested Factory that creates that injector for a given activity instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateEditActivity;

import dagger.android.AndroidInjector;

public interface VisitorActivityModule_VisitorLicensePlateEditActivity$VisitorLicensePlateEditActivitySubcomponent extends AndroidInjector<VisitorLicensePlateEditActivity> {
    public interface Factory extends AndroidInjector.Factory<VisitorLicensePlateEditActivity> {
    }
}
