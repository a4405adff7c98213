/*
 * Declares the Dagger Android subcomponent that injects a VisitorQrCodeEditActivity, and the
 * nested Factory that creates that injector for a given activity.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.edit.VisitorQrCodeEditActivity;

import dagger.android.AndroidInjector;

public interface VisitorActivityModule_VisitorQrCodeEditActivity$VisitorQrCodeEditActivitySubcomponent extends AndroidInjector<VisitorQrCodeEditActivity> {
    public interface Factory extends AndroidInjector.Factory<VisitorQrCodeEditActivity> {
    }
}
