package com.privovio.user.inject;

import com.privovio.user.ui.detail.invite.InviteStandardDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into InviteStandardDialogFragment instances.
 */
public interface UserFragmentModule_InviteStandardDialogFragment$InviteStandardDialogFragmentSubcomponent extends AndroidInjector<InviteStandardDialogFragment> {
  interface Factory extends AndroidInjector.Factory<InviteStandardDialogFragment> {}
}
