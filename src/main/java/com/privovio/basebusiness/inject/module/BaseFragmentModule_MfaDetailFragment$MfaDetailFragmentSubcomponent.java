/*
 * Declares the injector that fills in MfaDetailFragment's dependencies, plus the factory interface
 * that creates one for each fragment instance.
 */
package com.privovio.basebusiness.inject.module;

import com.privovio.basebusiness.mfa.fragments.detail.MfaDetailFragment;

import dagger.android.AndroidInjector;

public interface BaseFragmentModule_MfaDetailFragment$MfaDetailFragmentSubcomponent extends AndroidInjector<MfaDetailFragment> {
    interface Factory extends AndroidInjector.Factory<MfaDetailFragment> {
    }
}
