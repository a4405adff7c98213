/*
 * Declares a Dagger subcomponent that injects MfaBottomSheet members; its nested Factory creates
 * that injector for each sheet instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.login.mfav2.sheet.MfaBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpFragmentModule_MfaBottomSheet$MfaBottomSheetSubcomponent extends AndroidInjector<MfaBottomSheet> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MfaBottomSheet> {
  }
}
