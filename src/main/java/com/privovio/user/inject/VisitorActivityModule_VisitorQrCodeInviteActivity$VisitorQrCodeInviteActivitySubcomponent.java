/*
 * Declares the Dagger Android subcomponent that injects a VisitorQrCodeInviteActivity, and the
 * nested Factory that creates that injector for a given activity.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteActivity;

import dagger.android.AndroidInjector;

public interface VisitorActivityModule_VisitorQrCodeInviteActivity$VisitorQrCodeInviteActivitySubcomponent extends AndroidInjector<VisitorQrCodeInviteActivity> {
    public interface Factory extends AndroidInjector.Factory<VisitorQrCodeInviteActivity> {
    }
}
