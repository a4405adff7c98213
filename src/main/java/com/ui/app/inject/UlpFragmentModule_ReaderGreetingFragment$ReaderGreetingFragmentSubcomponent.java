/*
 * Declares the Dagger Android injector that fills ReaderGreetingFragment's injected members; the
 * nested Factory creates one such injector for each fragment instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.setting.general.greeting.ReaderGreetingFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_ReaderGreetingFragment$ReaderGreetingFragmentSubcomponent extends AndroidInjector<ReaderGreetingFragment> {
    interface Factory extends AndroidInjector.Factory<ReaderGreetingFragment> {

    }
}
