/*
 * Declares an AndroidInjector for ChooseHotelResourceFragment. Its Factory creates an injector for
 * a given fragment instance, and that injector fills the fragment's fields.
 */
package com.ui.chooseresource.inject;

import com.ui.chooseresource.ui.hotel.ChooseHotelResourceFragment;

import dagger.android.AndroidInjector;

public interface ChooseResourceFragmentModule_ChooseHotelResourceFragment$ChooseHotelResourceFragmentSubcomponent
    extends AndroidInjector<ChooseHotelResourceFragment> {
  interface Factory
      extends AndroidInjector.Factory<ChooseHotelResourceFragment> {
  }
}
