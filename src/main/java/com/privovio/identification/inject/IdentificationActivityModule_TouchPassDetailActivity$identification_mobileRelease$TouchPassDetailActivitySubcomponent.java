package com.privovio.identification.inject;

import com.privovio.identification.ui.touchpass.detail.TouchPassDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects TouchPassDetailActivity; the nested Factory creates one subcomponent per activity instance.
 */
@Subcomponent
public interface IdentificationActivityModule_TouchPassDetailActivity$identification_mobileRelease$TouchPassDetailActivitySubcomponent extends AndroidInjector<TouchPassDetailActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TouchPassDetailActivity> {
  }
}
