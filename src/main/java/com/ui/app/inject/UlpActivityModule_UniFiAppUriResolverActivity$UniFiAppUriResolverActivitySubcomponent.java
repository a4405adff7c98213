/*
 * Declares a Dagger subcomponent that injects the members of the activity named in its
 * AndroidInjector type parameter; its nested Factory creates that injector for each instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.uri.UniFiAppUriResolverActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpActivityModule_UniFiAppUriResolverActivity$UniFiAppUriResolverActivitySubcomponent extends AndroidInjector<UniFiAppUriResolverActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<UniFiAppUriResolverActivity> {
  }
}
