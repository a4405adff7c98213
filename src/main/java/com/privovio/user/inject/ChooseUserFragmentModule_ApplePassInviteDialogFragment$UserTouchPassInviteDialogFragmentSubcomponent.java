/*
 * Declares the Dagger Android subcomponent used to inject UserTouchPassInviteDialogFragment,
 * together with its factory taking the fragment instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteDialogFragment;

import dagger.android.AndroidInjector;

public interface ChooseUserFragmentModule_ApplePassInviteDialogFragment$UserTouchPassInviteDialogFragmentSubcomponent extends AndroidInjector<UserTouchPassInviteDialogFragment> {
  interface Factory extends AndroidInjector.Factory<UserTouchPassInviteDialogFragment> {}
}
