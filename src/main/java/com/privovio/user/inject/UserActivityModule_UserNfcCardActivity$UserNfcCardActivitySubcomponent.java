package com.privovio.user.inject;

import com.privovio.user.ui.detail.nfc.UserNfcCardActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into UserNfcCardActivity instances.
 */
public interface UserActivityModule_UserNfcCardActivity$UserNfcCardActivitySubcomponent extends AndroidInjector<UserNfcCardActivity> {
  interface Factory extends AndroidInjector.Factory<UserNfcCardActivity> {}
}
