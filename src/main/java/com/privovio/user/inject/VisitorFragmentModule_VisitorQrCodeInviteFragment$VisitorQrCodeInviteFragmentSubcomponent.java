/*
 * Declares the Dagger Android subcomponent that injects a VisitorQrCodeInviteFragment, and the
 * nested Factory that creates that injector for a given fragment.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteFragment;

import dagger.android.AndroidInjector;

public interface VisitorFragmentModule_VisitorQrCodeInviteFragment$VisitorQrCodeInviteFragmentSubcomponent extends AndroidInjector<VisitorQrCodeInviteFragment> {
    public interface Factory extends AndroidInjector.Factory<VisitorQrCodeInviteFragment> {
    }
}
