/*
 * Dagger Android injector type for NetworkFragment; its Factory returns an injector bound to the
 * fragment instance handed to it.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.network.NetworkFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_NetworkFragment$NetworkFragmentSubcomponent extends AndroidInjector<NetworkFragment> {
    interface Factory extends AndroidInjector.Factory<NetworkFragment> {

    }
}
