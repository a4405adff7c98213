/*
 * Declares the Dagger Android subcomponent that injects UserTouchPassAgreementDialogFragment, and
 * the factory that builds that subcomponent from the fragment instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementDialogFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ApplePassAgreementFragment$UserTouchPassAgreementDialogFragmentSubcomponent extends AndroidInjector<UserTouchPassAgreementDialogFragment> {
  interface Factory extends AndroidInjector.Factory<UserTouchPassAgreementDialogFragment> {}
}
