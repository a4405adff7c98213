/*
 * Declares the Dagger Android injector for RemoteUnlockViaIdentityFragment, with a nested Factory
 * that creates an injector bound to each fragment instance it is given.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.remoteunlock.RemoteUnlockViaIdentityFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_RemoteUnlockViaIdentityFragment$RemoteUnlockViaIdentityFragmentSubcomponent extends AndroidInjector<RemoteUnlockViaIdentityFragment> {
    interface Factory extends AndroidInjector.Factory<RemoteUnlockViaIdentityFragment> {

    }
}
