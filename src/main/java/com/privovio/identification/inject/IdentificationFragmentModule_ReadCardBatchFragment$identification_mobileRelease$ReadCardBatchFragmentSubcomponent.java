/*
 * Dagger subcomponent that injects ReadCardBatchFragment through AndroidInjector; the nested
 * Factory builds the injector from the fragment instance being injected.
 */
package com.privovio.identification.inject;

import com.privovio.identification.ui.register.read.batch.ReadCardBatchFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface IdentificationFragmentModule_ReadCardBatchFragment$identification_mobileRelease$ReadCardBatchFragmentSubcomponent extends AndroidInjector<ReadCardBatchFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ReadCardBatchFragment> {
  }
}
