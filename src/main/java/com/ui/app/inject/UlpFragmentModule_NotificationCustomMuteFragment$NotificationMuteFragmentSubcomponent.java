/*
 * Declares the Dagger Android injector that fills NotificationMuteFragment's injected fields,
 * obtained per fragment instance through the nested Factory extending AndroidInjector.Factory.
 */
package com.ui.app.inject;

import com.ui.app.ui.main.dashboard.notification.mute.NotificationMuteFragment;

import dagger.android.AndroidInjector;

public interface UlpFragmentModule_NotificationCustomMuteFragment$NotificationMuteFragmentSubcomponent extends AndroidInjector<NotificationMuteFragment> {
    interface Factory extends AndroidInjector.Factory<NotificationMuteFragment> {

    }
}
