/*
 * Declares a Dagger subcomponent that injects DirectLoginDialogFragment members; its nested
 * Factory creates that injector for each dialog fragment instance it receives.
 */
package com.ui.app.inject;

import com.ui.app.ui.login.local.DirectLoginDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpFragmentModule_DirectLoginDialogFragment$DirectLoginDialogFragmentSubcomponent extends AndroidInjector<DirectLoginDialogFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DirectLoginDialogFragment> {
  }
}
