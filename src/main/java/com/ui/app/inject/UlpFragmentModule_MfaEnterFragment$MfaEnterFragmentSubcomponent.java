/*
 * Declares a Dagger subcomponent that injects MfaEnterFragment members; its nested Factory creates
 * that injector for each fragment instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.login.mfa.MfaEnterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpFragmentModule_MfaEnterFragment$MfaEnterFragmentSubcomponent extends AndroidInjector<MfaEnterFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MfaEnterFragment> {
  }
}
